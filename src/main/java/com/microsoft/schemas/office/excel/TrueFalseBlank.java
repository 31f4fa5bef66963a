/*
 * String enumeration of five accepted literals (True, t, False, f and a blank value), each paired
 * with a fixed integer code. forInt and forString look instances up in one shared table.
 */
package com.microsoft.schemas.office.excel;

import org.apache.xmlbeans.StringEnumAbstractBase;

public final class TrueFalseBlank extends StringEnumAbstractBase {
    static final int INT_F = 4;
    static final int INT_FALSE = 3;
    static final int INT_T = 2;
    static final int INT_TRUE = 1;
    static final int INT_X = 5;
    private static final long serialVersionUID = 1;
    public static final StringEnumAbstractBase.Table table;

    static {
        TrueFalseBlank[] trueFalseBlankArr = new TrueFalseBlank[5];
        // Codes 1 to 5 here must match the INT_ constants, since forInt lookups go by these
        // numbers.
        trueFalseBlankArr[0] = new TrueFalseBlank("True", 1);
        trueFalseBlankArr[1] = new TrueFalseBlank("t", 2);
        trueFalseBlankArr[2] = new TrueFalseBlank("False", 3);
        trueFalseBlankArr[3] = new TrueFalseBlank("f", 4);
        trueFalseBlankArr[4] = new TrueFalseBlank("", 5);
        table = new StringEnumAbstractBase.Table(trueFalseBlankArr);
    }

    public static TrueFalseBlank forInt(int i) {
        return (TrueFalseBlank) table.forInt(i);
    }

    public static TrueFalseBlank forString(String str) {
        return (TrueFalseBlank) table.forString(str);
    }

    /**
     * Deserialization swaps in the table's canonical instance, so identity comparison between
     * values still works.
     */
    private Object readResolve() {
        return forInt(intValue());
    }

    public TrueFalseBlank(String str, int i) {
        super(str, i);
    }
}
