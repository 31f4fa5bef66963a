// Stand-in for Firebase JSON data encoder (R8-renamed)
package jsonencoding;

public class EncoderSettings {
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
    public java.util.Map<Class<?>, Object> objectEncoders, valueEncoders;
}
