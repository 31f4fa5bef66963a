// Stand-in for Glide's request-manager tree node (R8-renamed)
package y;

public interface ManagerNode {
}
