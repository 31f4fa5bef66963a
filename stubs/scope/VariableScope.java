// Stand-in for Firebase measurement's scope variable set (R8-renamed)
package scope;

public class VariableScope {
    private final java.util.HashMap<Object, Object> values = new java.util.HashMap<>();
    public VariableScope() {}
    public VariableScope(VariableScope other) { values.putAll(other.values); }
    public void putAll(VariableScope other) { values.putAll(other.values); }
}
