/*
 * Factory contract that creates new factories and builds an XMLEvent from an XMLStreamReader.
 */
package app.xml.stream;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

public interface StreamElementFactory {
  StreamElementFactory newInstance();
  XMLEvent allocate(XMLStreamReader reader);
}
