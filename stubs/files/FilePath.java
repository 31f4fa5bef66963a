// Stand-in for okio Path (R8-renamed)
package files;

public class FilePath {
    public String getName() { return null; }
}
