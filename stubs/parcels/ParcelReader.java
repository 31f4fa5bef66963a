// Stand-in for Google Play services' SafeParcelReader (R8-renamed)
package parcels;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each method here leaves the parcel unread and returns 0, false or null, while SafeParcelReader
 * reads the header or field and throws on malformed data.
 */
public class ParcelReader {
    public static int readHeader(Parcel parcel) { return 0; }
    public static void skipField(Parcel parcel, int header) {}
    public static void ensureAtEnd(Parcel parcel, int end) {}
    public static java.util.ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) { return null; }
    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) { return null; }
    public static boolean readBoolean(Parcel parcel, int header) { return false; }
    public static byte readByte(Parcel parcel, int header) { return 0; }
    public static int readInt(Parcel parcel, int header) { return 0; }
    public static long readLong(Parcel parcel, int header) { return 0; }
    public static float readFloat(Parcel parcel, int header) { return 0; }
    public static double readDouble(Parcel parcel, int header) { return 0; }
    public static Float readFloatObject(Parcel parcel, int header) { return null; }
    public static Integer readIntegerObject(Parcel parcel, int header) { return null; }
    public static String readString(Parcel parcel, int header) { return null; }
    public static byte[] readByteArray(Parcel parcel, int header) { return null; }
    public static IBinder readBinder(Parcel parcel, int header) { return null; }
}
