/*
 * Contract for turning a stack trace into a filtered array of frames.
 */
package trace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
