/*
 * XmlBeans view of an Excel client-data element: the addNew methods append and return child
 * elements for the anchor, row, column and the boolean flags. The Array accessors read or replace
 * the i-th repeated value, and the object type is read or set as an enum.
 */
package com.microsoft.schemas.office.excel;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;

public interface ClientData extends XmlObject {
    XmlString addNewAnchor();

    ExcelBooleanValue addNewAutoFill();

    XmlInteger addNewColumn();

    ExcelBooleanValue addNewMoveWithCells();

    XmlInteger addNewRow();

    ExcelBooleanValue addNewSizeWithCells();

    String getAnchorArray(int i);

    BigInteger getColumnArray(int i);

    STObjectType.Enum getObjectType();

    BigInteger getRowArray(int i);

    void setAnchorArray(int i, String str);

    void setColumnArray(int i, BigInteger bigInteger);

    void setObjectType(STObjectType.Enum objectType);

    void setRowArray(int i, BigInteger bigInteger);
}
