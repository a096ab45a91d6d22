/*
 * Pairs a required FrSeq and ToSeq text, set by the two-argument constructor or filled in while
 * parsing, and prints them in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SequenceRange1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text frSeq;

	public Max35Text getFrSeq() {
		return frSeq;
	}

	private Max35Text toSeq;

	public Max35Text getToSeq() {
		return toSeq;
	}

	/**
	 * No setters exist, so this constructor is the only way besides parsing to give the two fields
	 * values.
	 */
	public SequenceRange1(final Max35Text frSeq, final Max35Text toSeq) {
		this.frSeq = frSeq;
		this.toSeq = toSeq;
	}

	public SequenceRange1() {
		// Needed for parsing
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FrSeq".equals(localName) && parser.allowChild(0)) {
				return (frSeq = new Max35Text());
			}
			if ("ToSeq".equals(localName) && parser.allowChild(1)) {
				return (toSeq = new Max35Text());
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Index 1 points at ToSeq, the second of the two fields the constructor requires, and is
		// checked once the element closes.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "FrSeq", frSeq);
		ps.printElement(null, "ToSeq", toSeq);
	}
}
