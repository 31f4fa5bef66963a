/*
 * Receiver that takes XMLEvents one at a time and may throw XMLStreamException.
 */
package app.xml.stream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public interface StreamElementSink {
  void add(XMLEvent element) throws XMLStreamException;
}
