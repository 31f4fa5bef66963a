/*
 * Rebuilds location, sign-in and map model objects from an Android Parcel, one Parcelable.Creator
 * instance per target class, chosen by the int given at construction. createFromParcel switches on
 * that int. Each branch reads an object header to learn where the object ends, then loops over
 * tagged fields, dispatching on the low 16 bits of each field header and passing unknown ids to
 * ParcelReader.skipField. It then calls ensureAtEnd before building the result. Fields that never
 * appear keep the branch's starting local values, so those locals act as defaults. newArray
 * repeats the same switch to make typed arrays, so the two switches must map each number to the
 * same class.
 */
package app.location.status;

import android.accounts.Account;
import android.location.Location;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.FeatureStyle;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import codec.BooleanBytes;
import icons.IconDescriptor;
import parcels.ParcelReader;
import remote.RemoteObject;
import remote.RemoteObjects;

/**
 * The only state is the final selector, so one instance per target class can serve any number of
 * reads from any parcel. Numbers 0 to 28 each name one class, in the same order in both switches.
 * Every other value, negatives included, lands in the two default branches.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which class this creator reads from a parcel; the last one is the fallback.
    public final int type;

    /**
     * Accepts any int without a range check. A value such as 29 or -1 is not rejected here; it
     * only shows up later as StreetViewPanoramaCamera results and arrays.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads exactly one object starting at the parcel's current position. Every branch keeps the
     * same order: readHeader first, then the field loop, then ensureAtEnd, then object
     * construction. The end check therefore runs before any object is created. If a field id
     * appears twice, the later value replaces the earlier one, because each case simply reassigns
     * its local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        switch (i) {
            case 0: {
                // readHeader gives the position where this object's data stops, and the loop
                // compares dataPosition against it. If the header puts the end at 120, fields are
                // consumed until the position is no longer below 120, so the header must be read
                // before any field.
                int end = ParcelReader.readHeader(parcel);
                // Starting from LocationResult.i rather than null means a parcel with no field 1
                // still produces a LocationResult, built from that static list.
                List locations = LocationResult.i;
                // Each pass reads one field header and then either reads or skips that field. A
                // branch that left dataPosition unchanged would never leave this loop, so any new
                // case must consume its field.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Masking with 65535 keeps the low 16 bits, which carry the field id. A header
                    // of 0x00100001 gives id 1, the same result the (char) casts in other branches
                    // produce. The full header, upper bits included, still goes to the reader or
                    // skipper.
                    if ((65535 & header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // Field 1 is the only id this branch reads. Every other id, including any
                        // added later by a writer, is skipped rather than treated as an error.
                        locations = ParcelReader.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                // Runs after the loop so that a field ending past the header's end position is
                // caught here rather than being passed on to LocationResult.
                ParcelReader.ensureAtEnd(parcel, end);
                return new LocationResult(locations);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                // When a field is absent, requests stays null and both flags stay false. The
                // constructor receives exactly these values in field id order 1, 2, 3.
                ArrayList requests = null;
                boolean flag2 = false;
                boolean flag3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as an unsigned value, the same as
                    // masking with 65535. A header of 0x00040003 therefore dispatches as field 3.
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                flag3 = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            flag2 = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        requests = ParcelReader.readTypedList(parcel, header, LocationRequest.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order: the LocationRequest list from 1, then the
                // booleans from 2 and 3.
                return new LocationSettingsRequest(requests, flag2, flag3);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                // The boxed Float, Integer and String locals and the two parcelables stay null
                // when their field is missing. number4 and number23 default to 0.
                CameraPosition cameraPosition = null;
                Float value16 = null;
                Float value17 = null;
                LatLngBounds latLngBounds = null;
                Integer number20 = null;
                String text21 = null;
                int number4 = 0;
                int number23 = 0;
                // Every flag byte starts at -1, so an absent flag reaches BooleanBytes.toBoolean
                // as -1. What it becomes on the result depends on that conversion, not on this
                // loop.
                byte flag2 = -1;
                byte flag3 = -1;
                byte flag6 = -1;
                byte flag7 = -1;
                byte flag8 = -1;
                byte flag9 = -1;
                byte flag10 = -1;
                byte flag11 = -1;
                byte flag12 = -1;
                byte flag14 = -1;
                byte flag15 = -1;
                byte flag19 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Handled ids are 2 to 12, 14 to 21 and 23. Ids 1, 13, 22 and anything above
                    // 23 fall through to skipField.
                    switch ((char) header) {
                        case 2:
                            flag2 = ParcelReader.readByte(parcel, header);
                            break;
                        case 3:
                            flag3 = ParcelReader.readByte(parcel, header);
                            break;
                        case 4:
                            number4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) ParcelReader.readParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            flag6 = ParcelReader.readByte(parcel, header);
                            break;
                        case 7:
                            flag7 = ParcelReader.readByte(parcel, header);
                            break;
                        case 8:
                            flag8 = ParcelReader.readByte(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readByte(parcel, header);
                            break;
                        case 10:
                            flag10 = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            flag11 = ParcelReader.readByte(parcel, header);
                            break;
                        case 12:
                            flag12 = ParcelReader.readByte(parcel, header);
                            break;
                        // Field 13 shares the default label, so it is skipped like any unknown id.
                        // Case order has no effect here, because every handled case ends with
                        // break.
                        case 13:
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                        case 14:
                            flag14 = ParcelReader.readByte(parcel, header);
                            break;
                        case 15:
                            flag15 = ParcelReader.readByte(parcel, header);
                            break;
                        case 16:
                            value16 = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 17:
                            value17 = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            flag19 = ParcelReader.readByte(parcel, header);
                            break;
                        case 20:
                            number20 = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 21:
                            text21 = ParcelReader.readString(parcel, header);
                            break;
                        case 23:
                            number23 = ParcelReader.readInt(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The object is made with the int constructor and then filled by direct field
                // writes. x is first set to -1, and k0, l0, m0, o0 and p0 to null. Each of these
                // is then written again below from the parsed locals, so their final values come
                // only from the parcel or the local defaults.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.x = -1;
                googleMapOptions.k0 = null;
                googleMapOptions.l0 = null;
                googleMapOptions.m0 = null;
                googleMapOptions.o0 = null;
                googleMapOptions.p0 = null;
                // Byte fields 2, 3, 6 to 12, 14, 15 and 19 go through BooleanBytes.toBoolean into
                // c, i, Y, Z, d0 to h0, i0, j0 and n0, in that order.
                googleMapOptions.c = BooleanBytes.toBoolean(flag2);
                googleMapOptions.i = BooleanBytes.toBoolean(flag3);
                googleMapOptions.x = number4;
                // Nested parcelables from fields 5 and 18 are stored as read, so either may be
                // null when the field was missing.
                googleMapOptions.y = cameraPosition;
                googleMapOptions.Y = BooleanBytes.toBoolean(flag6);
                googleMapOptions.Z = BooleanBytes.toBoolean(flag7);
                googleMapOptions.d0 = BooleanBytes.toBoolean(flag8);
                googleMapOptions.e0 = BooleanBytes.toBoolean(flag9);
                googleMapOptions.f0 = BooleanBytes.toBoolean(flag10);
                googleMapOptions.g0 = BooleanBytes.toBoolean(flag11);
                googleMapOptions.h0 = BooleanBytes.toBoolean(flag12);
                googleMapOptions.i0 = BooleanBytes.toBoolean(flag14);
                googleMapOptions.j0 = BooleanBytes.toBoolean(flag15);
                googleMapOptions.k0 = value16;
                googleMapOptions.l0 = value17;
                googleMapOptions.m0 = latLngBounds;
                googleMapOptions.n0 = BooleanBytes.toBoolean(flag19);
                googleMapOptions.o0 = number20;
                googleMapOptions.p0 = text21;
                // Field 23 is a plain int, so a parcel without it leaves q0 at 0.
                googleMapOptions.q0 = number23;
                return googleMapOptions;
            }
            case 3: {
                // Unlike the map-options branch, absent flag bytes here start at 0, not -1, before
                // BooleanBytes.toBoolean converts them. readHeader comes after some declarations,
                // which is harmless because nothing touches the parcel before it.
                byte flag6 = 0;
                byte flag7 = 0;
                byte flag8 = 0;
                byte flag9 = 0;
                byte flag10 = 0;
                String text3 = null;
                LatLng latLng = null;
                StreetViewSource streetViewSource = null;
                Integer number5 = null;
                int end = ParcelReader.readHeader(parcel);
                StreetViewPanoramaCamera streetViewPanoramaCamera = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 11 are handled; id 1 and anything above 11 are skipped.
                    switch ((char) header) {
                        case 2:
                            streetViewPanoramaCamera = (StreetViewPanoramaCamera) ParcelReader.readParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                            break;
                        case 3:
                            text3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            number5 = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 6:
                            flag6 = ParcelReader.readByte(parcel, header);
                            break;
                        case 7:
                            flag7 = ParcelReader.readByte(parcel, header);
                            break;
                        case 8:
                            flag8 = ParcelReader.readByte(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readByte(parcel, header);
                            break;
                        case 10:
                            flag10 = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            streetViewSource = (StreetViewSource) ParcelReader.readParcelable(parcel, header, StreetViewSource.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // After construction, Y, Z, d0 and e0 are given Boolean.TRUE and g0 is given
                // StreetViewSource.i. All five are then overwritten from the parcel below, so
                // those first values do not reach the result. f0 gets no preset.
                StreetViewPanoramaOptions streetViewPanoramaOptions = new StreetViewPanoramaOptions();
                Boolean defaultValue = Boolean.TRUE;
                streetViewPanoramaOptions.Y = defaultValue;
                streetViewPanoramaOptions.Z = defaultValue;
                streetViewPanoramaOptions.d0 = defaultValue;
                streetViewPanoramaOptions.e0 = defaultValue;
                streetViewPanoramaOptions.g0 = StreetViewSource.i;
                // Object fields take their values in a different order from the field ids: c comes
                // from field 2, x from 4, y from 5 and i from 3.
                streetViewPanoramaOptions.c = streetViewPanoramaCamera;
                streetViewPanoramaOptions.x = latLng;
                streetViewPanoramaOptions.y = number5;
                streetViewPanoramaOptions.i = text3;
                streetViewPanoramaOptions.Y = BooleanBytes.toBoolean(flag6);
                streetViewPanoramaOptions.Z = BooleanBytes.toBoolean(flag7);
                streetViewPanoramaOptions.d0 = BooleanBytes.toBoolean(flag8);
                streetViewPanoramaOptions.e0 = BooleanBytes.toBoolean(flag9);
                streetViewPanoramaOptions.f0 = BooleanBytes.toBoolean(flag10);
                streetViewPanoramaOptions.g0 = streetViewSource;
                return streetViewPanoramaOptions;
            }
            // Two string fields, ids 1 and 2, are passed to the zza constructor in that order.
            // Either one is null when missing.
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                String text1 = null;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            text2 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        text1 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zza(text1, text2);
            }
            // Field 1 is read as a string and field 2 as an int, which default to null and 0. They
            // are passed to the zzc constructor in that order.
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                String text1 = null;
                int number2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            number2 = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        text1 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzc(text1, number2);
            }
            // Twelve field ids map one-to-one, in id order, onto the GoogleSignInAccount
            // constructor. Id 1 is an int, ids 2 to 5, 7, 9, 11 and 12 are strings, 6 is a Uri, 8
            // is a long and 10 is a Scope list.
            case 6: {
                String text2 = null;
                String text3 = null;
                ArrayList scopes = null;
                int end = ParcelReader.readHeader(parcel);
                Uri uri = null;
                String text4 = null;
                long number8 = 0;
                String text5 = null;
                String text7 = null;
                String text9 = null;
                String text11 = null;
                String text12 = null;
                int number1 = 0;
                // Any id outside 1 to 12 is skipped. number8 stays 0 and the reference fields stay
                // null when absent.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            text3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            text4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            text5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            text7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            number8 = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            text9 = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            text11 = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            text12 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments are passed in the same order as the field ids, so a new field inserted
                // mid-list would have to keep that alignment.
                return new GoogleSignInAccount(number1, text2, text3, text4, text5, uri, text7, number8, text9, scopes, text11, text12);
            }
            // The booleans at ids 4 to 6 default to false. scopes, account, the strings and the
            // extension list default to null.
            case 7: {
                boolean flag4 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                String text7 = null;
                String text8 = null;
                ArrayList scopes = null;
                Account account = null;
                String text10 = null;
                List extensions = null;
                // readHeader comes after the locals, which is harmless because none of them read
                // the parcel.
                int end = ParcelReader.readHeader(parcel);
                int number1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            flag4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            flag5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            flag6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            text7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            text8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            text10 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                Object creator = GoogleSignInOptions.CREATOR;
                // The extension list from field 9 becomes a HashMap keyed by each element's i
                // field. Three elements where two share the same i give a two-entry map, with the
                // later element kept because HashMap.put replaces. A missing field 9 gives an
                // empty map, not null.
                HashMap hashMap = new HashMap();
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (List<GoogleSignInOptionsExtensionParcelable>) extensions) {
                        hashMap.put(extension.i, extension);
                    }
                }
                // The constructor receives the map built above, not the raw list. The other
                // arguments follow field id order, with field 10's string last.
                return new GoogleSignInOptions(number1, scopes, account, flag4, flag5, flag6, text7, text8, hashMap, text10);
            }
            // Reads a LatLng at id 2 and three floats at ids 3, 4 and 5, each 0 when absent. Id 1
            // is among the skipped ids.
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                float value3 = 0.0f;
                float value4 = 0.0f;
                float value5 = 0.0f;
                LatLng latLng = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    value5 = ParcelReader.readFloat(parcel, header);
                                }
                            } else {
                                value4 = ParcelReader.readFloat(parcel, header);
                            }
                        } else {
                            value3 = ParcelReader.readFloat(parcel, header);
                        }
                    } else {
                        latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order 2 to 5.
                return new CameraPosition(latLng, value3, value4, value5);
            }
            // Two floats at ids 2 and 3, both 0 when absent, are passed in that order.
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                float value2 = 0.0f;
                float value3 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            value3 = ParcelReader.readFloat(parcel, header);
                        }
                    } else {
                        value2 = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StreetViewPanoramaOrientation(value2, value3);
            }
            // Only id 2 is read, masked like field 1 in the location branch. A parcel without it
            // yields a StreetViewSource built from 0.
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                int number2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        number2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StreetViewSource(number2);
            }
            // Fields 2 to 6 hold a float, two ints, a boolean and a StampStyle. All default to
            // zero, false or null.
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag5 = false;
                StampStyle stampStyle = null;
                float value2 = 0.0f;
                int number3 = 0;
                int number4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    if (field != 6) {
                                        ParcelReader.skipField(parcel, header);
                                    } else {
                                        stampStyle = (StampStyle) ParcelReader.readParcelable(parcel, header, StampStyle.CREATOR);
                                    }
                                } else {
                                    flag5 = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                number4 = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            number3 = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        value2 = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order: value2 from 2, number3 from 3, number4 from 4,
                // flag5 from 5 and stampStyle from 6.
                return new StrokeStyle(value2, number3, number4, flag5, stampStyle);
            }
            // Field 2 is a nested StrokeStyle read through its own CREATOR, which in this class is
            // type 11. Field 3 is a double that defaults to 0.
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                StrokeStyle strokeStyle = null;
                double value3 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            value3 = ParcelReader.readDouble(parcel, header);
                        }
                    } else {
                        strokeStyle = (StrokeStyle) ParcelReader.readParcelable(parcel, header, StrokeStyle.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StyleSpan(strokeStyle, value3);
            }
            // Ints at ids 2 and 3, then the byte array at id 4. The array is null when absent and
            // is passed as the third constructor argument.
            case 13: {
                byte[] data = null;
                int number2 = 0;
                int number3 = 0;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                data = ParcelReader.readByteArray(parcel, header);
                            }
                        } else {
                            number3 = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        number2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Tile(number2, number3, data);
            }
            // flag5 starts true, unlike most booleans here, so a parcel without field 5 still
            // yields true in y. flag3 and the floats start false and 0.
            case 14: {
                IBinder binder = null;
                float value4 = 0.0f;
                float value6 = 0.0f;
                boolean flag5 = true;
                int end = ParcelReader.readHeader(parcel);
                boolean flag3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    if (field != 6) {
                                        ParcelReader.skipField(parcel, header);
                                    } else {
                                        value6 = ParcelReader.readFloat(parcel, header);
                                    }
                                } else {
                                    flag5 = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                value4 = ParcelReader.readFloat(parcel, header);
                            }
                        } else {
                            flag3 = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        binder = ParcelReader.readBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // i and y are set to true and Y to 0, then all three are overwritten from the
                // parsed fields below. c and x get no preset.
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                tileOverlayOptions.i = true;
                tileOverlayOptions.y = true;
                tileOverlayOptions.Y = 0.0f;
                int ignored = com.google.android.gms.internal.maps.b.i;
                com.google.android.gms.internal.maps.c_2 tileProvider;
                // An absent field 2 gives a null provider; no interface lookup is attempted.
                if (binder == null) {
                    tileProvider = null;
                } else {
                    // queryLocalInterface returns the binder's local object when it lives in this
                    // process. If that object is a c_2 it is used as is; otherwise the binder is
                    // passed, with the same descriptor string and the value 2, to a new a_2.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    tileProvider = localInterface instanceof com.google.android.gms.internal.maps.c_2
                            ? (com.google.android.gms.internal.maps.c_2) localInterface
                            : new com.google.android.gms.internal.maps.a_2(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 2);
                }
                // Field ids map to fields as follows: 2 to c, 3 to i, 4 to x, 5 to y and 6 to Y.
                tileOverlayOptions.c = tileProvider;
                tileOverlayOptions.i = flag3;
                tileOverlayOptions.x = value4;
                tileOverlayOptions.y = flag5;
                tileOverlayOptions.Y = value6;
                return tileOverlayOptions;
            }
            // Four LatLng points at ids 2 to 5 and a LatLngBounds at id 6 are all read through
            // nested CREATORs. Each is null when missing.
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                LatLng point2 = null;
                LatLng point3 = null;
                LatLng point4 = null;
                LatLng point5 = null;
                LatLngBounds latLngBounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    if (field != 6) {
                                        ParcelReader.skipField(parcel, header);
                                    } else {
                                        latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                                    }
                                } else {
                                    point5 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                                }
                            } else {
                                point4 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            }
                        } else {
                            point3 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        point2 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order, with the bounds last.
                return new VisibleRegion(point2, point3, point4, point5, latLngBounds);
            }
            // An int at id 2, a binder at id 3 and a boxed Float at id 4. The Float stays null,
            // not 0, when absent.
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                IBinder binder = null;
                Float value4 = null;
                int number2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                value4 = ParcelReader.readFloatObject(parcel, header);
                            }
                        } else {
                            binder = ParcelReader.readBinder(parcel, header);
                        }
                    } else {
                        number2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // An IconDescriptor is made only when field 3 supplied a binder. Otherwise the Cap
                // gets a null icon.
                IconDescriptor icon = binder == null ? null : new IconDescriptor(RemoteObjects.fromBinder(binder));
                return new Cap(number2, icon, value4);
            }
            // Fields 2 to 10 are a center LatLng, a double, a float, two ints, a float, two
            // booleans and a PatternItem list. They are written to c, i, x, y, Y, Z, d0, e0 and f0
            // in id order.
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                LatLng latLng = null;
                boolean flag8 = false;
                boolean flag9 = false;
                ArrayList patterns = null;
                double value3 = 0.0d;
                float value4 = 0.0f;
                int number5 = 0;
                int number6 = 0;
                float value7 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            value3 = ParcelReader.readDouble(parcel, header);
                            break;
                        case 4:
                            value4 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            number5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            number6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            value7 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            flag8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            patterns = ParcelReader.readTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // No constructor arguments are used. Every listed field is assigned directly, and
                // patterns stays null when field 10 is missing.
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.c = latLng;
                circleOptions.i = value3;
                circleOptions.x = value4;
                circleOptions.y = number5;
                circleOptions.Y = number6;
                circleOptions.Z = value7;
                circleOptions.d0 = flag8;
                circleOptions.e0 = flag9;
                circleOptions.f0 = patterns;
                return circleOptions;
            }
            // Strings at ids 1 and 2, both null when missing, are passed in that order.
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                String text1 = null;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            text2 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        text1 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FeatureLayerOptions(text1, text2);
            }
            // All four values are boxed, so each absent field reaches FeatureStyle as null rather
            // than 0. Ids 1 and 2 are Integers; 3 and 4 are Floats.
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                Integer number1 = null;
                Integer number2 = null;
                Float value3 = null;
                Float value4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    value4 = ParcelReader.readFloatObject(parcel, header);
                                }
                            } else {
                                value3 = ParcelReader.readFloatObject(parcel, header);
                            }
                        } else {
                            number2 = ParcelReader.readIntegerObject(parcel, header);
                        }
                    } else {
                        number1 = ParcelReader.readIntegerObject(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FeatureStyle(number1, number2, value3, value4);
            }
            // The binder at id 2 becomes the image descriptor. The other ids carry a LatLng, a
            // LatLngBounds, floats and two booleans; ids 9 and 13 are the booleans.
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                LatLng latLng = null;
                LatLngBounds latLngBounds = null;
                float value4 = 0.0f;
                float value5 = 0.0f;
                float value7 = 0.0f;
                float value8 = 0.0f;
                float value10 = 0.0f;
                float value11 = 0.0f;
                float value12 = 0.0f;
                IBinder binder = null;
                boolean flag9 = false;
                boolean flag13 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 3:
                            latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            value4 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            value5 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            value7 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            value8 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            value10 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 11:
                            value11 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            value12 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            flag13 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // e0, f0, g0, h0 and i0 get preset values, with g0 and h0 set to 0.5. All five are
                // then overwritten by the parsed locals below, so a parcel missing fields 10 and
                // 11 yields 0, not 0.5, for g0 and h0.
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
                groundOverlayOptions.e0 = true;
                groundOverlayOptions.f0 = 0.0f;
                groundOverlayOptions.g0 = 0.5f;
                groundOverlayOptions.h0 = 0.5f;
                groundOverlayOptions.i0 = false;
                // The binder from field 2 is converted with RemoteObjects.fromBinder and wrapped
                // in an IconDescriptor.
                groundOverlayOptions.c = new IconDescriptor(RemoteObjects.fromBinder(binder));
                groundOverlayOptions.i = latLng;
                groundOverlayOptions.x = value4;
                groundOverlayOptions.y = value5;
                groundOverlayOptions.Y = latLngBounds;
                groundOverlayOptions.Z = value7;
                groundOverlayOptions.d0 = value8;
                groundOverlayOptions.e0 = flag9;
                groundOverlayOptions.f0 = value10;
                groundOverlayOptions.g0 = value11;
                groundOverlayOptions.h0 = value12;
                groundOverlayOptions.i0 = flag13;
                return groundOverlayOptions;
            }
            // Two LatLng corners at ids 2 and 3 are passed in that order. Both are null when
            // absent.
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                LatLng point2 = null;
                LatLng point3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            point3 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        point2 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLngBounds(point2, point3);
            }
            // value3 is declared first, but field 2's double is the first constructor argument and
            // field 3's the second.
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                double value3 = 0.0d;
                double value2 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            value3 = ParcelReader.readDouble(parcel, header);
                        }
                    } else {
                        value2 = ParcelReader.readDouble(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLng(value2, value3);
            }
            // Only id 2 is read, using the masked form. Missing text leaves the argument null.
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MapStyleOptions(text2);
            }
            // Most floats start at 0, but value12 starts at 0.5 and value14 at 1.0. A parcel
            // lacking fields 12 and 14 therefore gives h0 = 0.5 and j0 = 1.0.
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                LatLng latLng = null;
                String text3 = null;
                String text4 = null;
                IBinder iconBinder = null;
                boolean flag8 = false;
                boolean flag9 = false;
                IBinder viewBinder = null;
                float value13 = 0.0f;
                boolean flag10 = false;
                float value6 = 0.0f;
                float value7 = 0.0f;
                float value11 = 0.0f;
                float value12 = 0.5f;
                float value14 = 1.0f;
                float value15 = 0.0f;
                int number17 = 0;
                int number19 = 0;
                String text20 = null;
                float value21 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Handled ids are 2 to 15 and 17 to 21. Id 16 and any id outside that range
                    // are skipped.
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            text3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            text4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            iconBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            value6 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            value7 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            flag8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flag10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            value11 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            value12 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            value13 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 14:
                            value14 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 15:
                            value15 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 17:
                            number17 = ParcelReader.readInt(parcel, header);
                            break;
                        case 18:
                            viewBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 19:
                            number19 = ParcelReader.readInt(parcel, header);
                            break;
                        case 20:
                            text20 = ParcelReader.readString(parcel, header);
                            break;
                        case 21:
                            value21 = ParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Y, Z, e0, f0, g0, h0, i0, j0 and l0 get preset values, and each one is then
                // written again from the parsed locals. The final values come only from the parcel
                // or the local defaults above.
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.Y = 0.5f;
                markerOptions.Z = 1.0f;
                markerOptions.e0 = true;
                markerOptions.f0 = false;
                markerOptions.g0 = 0.0f;
                markerOptions.h0 = 0.5f;
                markerOptions.i0 = 0.0f;
                markerOptions.j0 = 1.0f;
                markerOptions.l0 = 0;
                markerOptions.c = latLng;
                markerOptions.i = text3;
                markerOptions.x = text4;
                // The icon is built only when field 5 supplied a binder; otherwise y is null.
                markerOptions.y = iconBinder == null ? null : new IconDescriptor(RemoteObjects.fromBinder(iconBinder));
                markerOptions.Y = value6;
                markerOptions.Z = value7;
                markerOptions.d0 = flag8;
                markerOptions.e0 = flag9;
                markerOptions.f0 = flag10;
                markerOptions.g0 = value11;
                markerOptions.h0 = value12;
                markerOptions.i0 = value13;
                markerOptions.j0 = value14;
                markerOptions.k0 = value15;
                // n0 comes from field 19 and l0 from field 17. They are separate fields, so
                // assigning them in this order has no effect on the result.
                markerOptions.n0 = number19;
                markerOptions.l0 = number17;
                // The binder from field 18 is converted and, if that gives a non-null
                // RemoteObject, unwrapped and cast to View. A null result from fromBinder leaves
                // m0 null.
                RemoteObject viewWrapper = RemoteObjects.fromBinder(viewBinder);
                markerOptions.m0 = viewWrapper == null ? null : (View) RemoteObjects.unwrap(viewWrapper);
                markerOptions.o0 = text20;
                markerOptions.p0 = value21;
                return markerOptions;
            }
            // An int at id 2 and a boxed Float at id 3 are read. The Float stays null when absent
            // and is passed second.
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                Float value3 = null;
                int number2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            value3 = ParcelReader.readFloatObject(parcel, header);
                        }
                    } else {
                        number2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PatternItem(number2, value3);
            }
            // text4 is declared before text3, but the constructor gets field 3's string before
            // field 4's. The LatLng from field 2 comes first.
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                String text4 = null;
                String text3 = null;
                LatLng latLng = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                text4 = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            text3 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PointOfInterest(latLng, text3, text4);
            }
            // The LatLng list comes from 2 and the Cap parcelables from 9 and 10. Field 12 holds
            // PatternItem entries and field 13 StyleSpan entries, all read with nested CREATORs.
            // The remaining ids are floats, ints and booleans.
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList points = null;
                float value5 = 0.0f;
                float value3 = 0.0f;
                ArrayList patterns = null;
                ArrayList spans = null;
                Cap firstCap = null;
                Cap secondCap = null;
                boolean flag6 = false;
                boolean flag7 = false;
                boolean flag8 = false;
                int number4 = 0;
                int number11 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            points = ParcelReader.readTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            value3 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 4:
                            number4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            value5 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            flag6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            flag7 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            flag8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            firstCap = (Cap) ParcelReader.readParcelable(parcel, header, Cap.CREATOR);
                            break;
                        case 10:
                            secondCap = (Cap) ParcelReader.readParcelable(parcel, header, Cap.CREATOR);
                            break;
                        case 11:
                            number11 = ParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            patterns = ParcelReader.readTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        case 13:
                            spans = ParcelReader.readTypedList(parcel, header, StyleSpan.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order 2 to 13: points, a float, an int, a float, three
                // booleans, the two caps, an int, patterns and spans.
                return new PolylineOptions(points, value3, number4, value5, flag6, flag7, flag8, firstCap, secondCap, number11, patterns, spans);
            }
            // Only id 2 is read, and the raw IBinder goes straight to the StampStyle constructor
            // without an IconDescriptor wrapper.
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        binder = ParcelReader.readBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StampStyle(binder);
            }
            // Reached for any type outside 0 to 28. Three floats at ids 2, 3 and 4, each 0 when
            // absent, are passed in that order.
            default: {
                float value4 = 0.0f;
                float value3 = 0.0f;
                float value2 = 0.0f;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                value4 = ParcelReader.readFloat(parcel, header);
                            }
                        } else {
                            value3 = ParcelReader.readFloat(parcel, header);
                        }
                    } else {
                        value2 = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StreetViewPanoramaCamera(value2, value3, value4);
            }
        }
    }

    /**
     * Uses the same numbering as createFromParcel, so adding or moving a type means changing both
     * switches together. The size goes straight to array creation, so a negative i throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new LocationResult[i];
            case 1:
                return new LocationSettingsRequest[i];
            case 2:
                return new GoogleMapOptions[i];
            case 3:
                return new StreetViewPanoramaOptions[i];
            case 4:
                return new zza[i];
            case 5:
                return new zzc[i];
            case 6:
                return new GoogleSignInAccount[i];
            case 7:
                return new GoogleSignInOptions[i];
            case 8:
                return new CameraPosition[i];
            case 9:
                return new StreetViewPanoramaOrientation[i];
            case 10:
                return new StreetViewSource[i];
            case 11:
                return new StrokeStyle[i];
            case 12:
                return new StyleSpan[i];
            case 13:
                return new Tile[i];
            case 14:
                return new TileOverlayOptions[i];
            case 15:
                return new VisibleRegion[i];
            case 16:
                return new Cap[i];
            case 17:
                return new CircleOptions[i];
            case 18:
                return new FeatureLayerOptions[i];
            case 19:
                return new FeatureStyle[i];
            case 20:
                return new GroundOverlayOptions[i];
            case 21:
                return new LatLngBounds[i];
            case 22:
                return new LatLng[i];
            case 23:
                return new MapStyleOptions[i];
            case 24:
                return new MarkerOptions[i];
            case 25:
                return new PatternItem[i];
            case 26:
                return new PointOfInterest[i];
            case 27:
                return new PolylineOptions[i];
            case 28:
                return new StampStyle[i];
            // Matches the fallback branch of createFromParcel, so an out-of-range type still gives
            // arrays of the class that branch builds.
            default:
                return new StreetViewPanoramaCamera[i];
        }
    }
}
