// Stand-in for Volley's HurlStack, the HTTP stack its BasicNetwork sends through (R8-renamed)
package converters;

public class HttpStack {
    public HttpStack(int kind) {}
}
