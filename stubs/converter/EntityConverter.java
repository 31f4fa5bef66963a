// Stand-in for Room's entity converter (R8-renamed)
package converter;

public class EntityConverter {
    public EntityConverter(int kind) {}
}
