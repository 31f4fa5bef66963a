/*
 * Holds one shared status constant, DEFAULT_CODE, which equals 0.
 */
package app.location.status;

public abstract class StatusConstants {
    public static final int DEFAULT_CODE = 0;
}
