// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public enum ConsentValue {
    UNINITIALIZED;
}
