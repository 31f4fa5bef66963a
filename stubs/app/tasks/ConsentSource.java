// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public enum ConsentSource {
    UNSET, API, INITIALIZATION, MANIFEST, TCF;
    public static ConsentSource fromCode(char code) { return null; }
    public static char toCode(ConsentSource source) { return '-'; }
}
