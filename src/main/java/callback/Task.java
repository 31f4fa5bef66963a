/*
 * Callback contract: execute runs a unit of work and returns an untyped result.
 */
package callback;

public interface Task {
    Object execute();
}
