// Stand-in for Google Play services Tasks listener interfaces (R8-renamed)
package taskapi;

public interface ResultListener {
    void complete(Object result);
}
