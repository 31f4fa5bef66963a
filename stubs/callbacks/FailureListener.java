// Stand-in for Google Play services' connection-failed listener (R8-renamed)
package callbacks;

public interface FailureListener {
}
