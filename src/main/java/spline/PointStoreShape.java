package spline;

import java.awt.Shape;

/**
 * Point store that can be used as an AWT Shape.
 */
public final class PointStoreShape extends PointStore implements Shape {}
