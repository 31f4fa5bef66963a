/*
 * Stream exception that passes a message and a javax.xml.stream Location straight to
 * StreamExceptionBase.
 */
package xml.validation.errors;

import com.fasterxml.aalto.impl.StreamExceptionBase;

public final class LocatedXmlException extends StreamExceptionBase {
    public LocatedXmlException(String message, javax.xml.stream.Location location) {
        super(message, location);
    }
}
