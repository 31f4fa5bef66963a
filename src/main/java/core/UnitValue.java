package core;

import kotlin.Unit;

/**
 * The value a finished suspend call returns from Java code.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
