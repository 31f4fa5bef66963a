// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE;
}
