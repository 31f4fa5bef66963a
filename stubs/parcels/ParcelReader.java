// Stand-in for Google Play services' SafeParcelReader (R8-renamed)
package parcels;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelReader {
    public static int readHeader(Parcel p0) { return 0; }
    public static void skipField(Parcel p0, int p1) {}
    public static void ensureAtEnd(Parcel p0, int p1) {}
    public static java.util.ArrayList readTypedList(Parcel p0, int p1, Parcelable.Creator p2) { return null; }
    public static Object readParcelable(Parcel p0, int p1, Parcelable.Creator p2) { return null; }
    public static boolean readBoolean(Parcel p0, int p1) { return false; }
    public static byte readByte(Parcel p0, int p1) { return 0; }
    public static int readInt(Parcel p0, int p1) { return 0; }
    public static long readLong(Parcel p0, int p1) { return 0; }
    public static float readFloat(Parcel p0, int p1) { return 0; }
    public static double readDouble(Parcel p0, int p1) { return 0; }
    public static Float readFloatObject(Parcel p0, int p1) { return null; }
    public static Integer readIntegerObject(Parcel p0, int p1) { return null; }
    public static String readString(Parcel p0, int p1) { return null; }
    public static byte[] readByteArray(Parcel p0, int p1) { return null; }
    public static IBinder readBinder(Parcel p0, int p1) { return null; }
}
