// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class ConsentCodes {
    public static ConsentValue parse(char code) { return null; }
}
