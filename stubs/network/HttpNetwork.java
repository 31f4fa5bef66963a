// Stand-in for Volley's BasicNetwork (R8-renamed)
package network;

public class HttpNetwork {
    public HttpNetwork(converters.HttpStack stack) {}
}
