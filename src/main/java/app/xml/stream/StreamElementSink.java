package app.xml.stream;

import nodes.StreamNode;

import javax.xml.stream.XMLStreamException;

/**
 * Receives stream nodes; add may throw XMLStreamException.
 */
public interface StreamElementSink {
  void add(StreamNode element) throws XMLStreamException;
}
