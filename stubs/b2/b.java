// Stand-in for Google Mobile Ads' AdLoadCallback (obfuscated b2.b): b failed to load, d loaded.
package b2;

public abstract class b {
    public void b(p1.h_2 error) {
    }

    public void d(Object ad) {
    }
}
