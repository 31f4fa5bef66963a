// Stand-in for okio's Path and Buffer (R8-renamed)
package t7;

public class TextBuffer {
    public TextBuffer writeText(String text) { return this; }
}
