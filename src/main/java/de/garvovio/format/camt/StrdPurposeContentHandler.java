package de.garvovio.format.camt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Receives a structured remittance block printed through an EbicsPrintStream and keeps only its
 * text: the values of the elements in document order, separated by one blank. Tags and
 * attributes are dropped.
 */
public class StrdPurposeContentHandler extends DefaultHandler {

	private final StringBuilder text = new StringBuilder();

	/** The value of the element that is open at the moment. */
	private final StringBuilder value = new StringBuilder();

	/**
	 * Runs at every tag boundary, so text from several characters calls is joined before it is
	 * trimmed; a whitespace-only value adds neither text nor a blank, e.g. "<A> x
	 * </A><B/><C>y</C>" gives "x y".
	 */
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
	public void endDocument() throws SAXException {
		flushValue();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Flushing on a start tag keeps text written before a child apart from the child's own
		// text.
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

	/**
	 * The text collected so far.
	 */
	@Override
	public String toString() {
		// Flushes first so text after the last tag is included; repeated calls add nothing,
		// because the value buffer is emptied.
		flushValue();
		return text.toString();
	}
}
