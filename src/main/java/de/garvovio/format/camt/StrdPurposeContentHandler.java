package de.garvovio.format.camt;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Receives a structured remittance block printed through an EbicsPrintStream and keeps only its
 * text: the values of the elements in document order, separated by one blank. Tags and
 * attributes are dropped.
 */
public class StrdPurposeContentHandler implements ContentHandler {

	private final StringBuilder text = new StringBuilder();

	/** The value of the element that is open at the moment. */
	private final StringBuilder value = new StringBuilder();

	private void flushValue() {
		String s = value.toString().trim();
		if (s.length() > 0) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(s);
		}
		value.setLength(0);
	}

	@Override
	public void setDocumentLocator(Locator locator) {
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void endDocument() throws SAXException {
		flushValue();
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		flushValue();
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		flushValue();
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		value.append(ch, start, length);
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
	}

	@Override
	public void processingInstruction(String target, String data) throws SAXException {
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
	}

	/**
	 * The text collected so far.
	 */
	@Override
	public String toString() {
		flushValue();
		return text.toString();
	}
}
