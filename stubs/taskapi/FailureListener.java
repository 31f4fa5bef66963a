// Stand-in for Google Play services Tasks listener interfaces (R8-renamed)
package taskapi;

public interface FailureListener {
    void onFailure(Exception exception);
}
