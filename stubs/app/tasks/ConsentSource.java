// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public enum ConsentSource {
    UNSET, API, INITIALIZATION, MANIFEST, TCF;
    public static ConsentSource fromCode(char p0) { return null; }
    public static char toCode(ConsentSource p0) { return '-'; }
}
