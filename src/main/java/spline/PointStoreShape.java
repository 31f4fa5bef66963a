/*
 * Abstract point store that subclasses also implement as a java.awt.Shape.
 */
package spline;

import java.awt.Shape;

public abstract class PointStoreShape extends PointStore implements Shape {}
