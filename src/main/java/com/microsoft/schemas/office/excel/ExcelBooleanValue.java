/*
 * Schema type for Excel boolean flags, held as XML string content.
 */
package com.microsoft.schemas.office.excel;

import org.apache.xmlbeans.XmlString;

public interface ExcelBooleanValue extends XmlString {
}
