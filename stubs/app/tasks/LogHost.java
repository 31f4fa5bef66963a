// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class LogHost {
    public Levels log() { return null; }
    public static class Levels { public Level debug, verbose, info, warn, error, serviceWarn, serviceError, internalWarn, internalError; }
    public static class Level { public void f(Object a, String b) {} public void g(Object a, String b, Object c) {} public void i(String a, Object b, Object c, Object d) {} public void h(String a) {} public void log(String a) {} public void logWith(Object a, String b) {} public void logWithValue(Object a, String b) {} public void logValue(long a, String b) {} public void logMessage(String a) {} }
}
