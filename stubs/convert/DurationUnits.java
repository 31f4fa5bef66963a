// Stand-in for kotlin.time's internal unit conversion (R8-renamed)
package convert;

public class DurationUnits {
    public static long convert(long value, kotlin.time.DurationUnit from, kotlin.time.DurationUnit to) { return kotlin.time.DurationUnitKt.convertDurationUnit(value, from, to); }
}
