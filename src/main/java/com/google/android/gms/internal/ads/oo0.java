/*
 * Handles p71's requests for this message type by the ordinal of the o71 passed in. Each answer is
 * built around the one default instance created below.
 */
package com.google.android.gms.internal.ads;

public final class oo0 extends p71 {
  private static volatile p81 zzb;
  private static final oo0 zza = new oo0();
  private int zzc;
  private int zze;
  private String zzd = "";
  private String zzf = "";

  static {
    // Registers the default instance with p71 when the class loads, so lookups can find it.
    p71.s(oo0.class, zza);
  }

  @Override
  public final Object w(o71 method, p71 instance) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = { "", "", "", "" };
        return new t81(zza, "", objects);
      }
      case 3:
        return new oo0();
      case 4:
        return new hf(zza);
      case 5:
        return zza;
      case 6: {
        // Lazily created parser, double-checked under the class lock.
        p81 parser = zzb;
        if (parser == null) {
          synchronized (oo0.class) {
            parser = zzb;
            if (parser == null) {
              parser = new n71();
              zzb = parser;
            }
          }
        }
        return parser;
      }
    }
    // Reached for any ordinal outside 0 to 6.
    throw new UnsupportedOperationException();
  }
}
