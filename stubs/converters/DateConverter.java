// Stand-in for Volley/measurement helper (R8-renamed)
package converters;

public class DateConverter {
    public DateConverter(int p0) {}
}
