// Stand-in for Firebase JSON data encoder (R8-renamed)
package jsonencoding;

public class JsonObjectWriter {
    public android.util.JsonWriter jsonWriter;
    public JsonObjectWriter(java.io.Writer writer, java.util.Map<Class<?>, Object> objectEncoders, java.util.Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) { jsonWriter = new android.util.JsonWriter(writer); }
    /**
     * Writes nothing in this stub, unlike Firebase's JSON encoder context, which writes the value.
     */
    public JsonObjectWriter add(Object value) throws java.io.IOException { return this; }
    public void finish() throws java.io.IOException {}
}
