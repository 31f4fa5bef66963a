// Stand-in for Google Mobile Ads' logging and fragment config (R8-renamed)
package adsutil;

public class FragmentConfig {
    public Object d, i, j;
}
