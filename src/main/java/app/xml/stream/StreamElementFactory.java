package app.xml.stream;

import nodes.StreamNode;

import javax.xml.stream.XMLStreamReader;

/**
 * Creates stream nodes from the reader's current position.
 */
public interface StreamElementFactory {
  StreamElementFactory newInstance();
  StreamNode allocate(XMLStreamReader reader);
}
