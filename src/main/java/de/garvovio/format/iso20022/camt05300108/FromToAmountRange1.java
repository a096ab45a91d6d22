/*
 * Holds a range with a lower and an upper boundary, FrAmt and ToAmt, both of type
 * AmountRangeBoundary1. There are no setters, so the fields are set only through the two-argument
 * constructor or by parsing, and printValue writes FrAmt before ToAmt.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FromToAmountRange1 extends EbicsElement {
	private static final long serialVersionUID = 1;

	private AmountRangeBoundary1 frAmt;

	private AmountRangeBoundary1 toAmt;

	public AmountRangeBoundary1 getFrAmt() {
		return this.frAmt;
	}

	public AmountRangeBoundary1 getToAmt() {
		return this.toAmt;
	}

	public FromToAmountRange1(final AmountRangeBoundary1 frAmt, final AmountRangeBoundary1 toAmt) {
		this.frAmt = frAmt;
		this.toAmt = toAmt;
	}

	public FromToAmountRange1() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FrAmt".equals(localName) && parser.allowChild(0))
				return this.frAmt = new AmountRangeBoundary1();
			// ToAmt is checked with index 1, one past the index 0 used for FrAmt.
			if ("ToAmt".equals(localName) && parser.allowChild(1))
				return this.toAmt = new AmountRangeBoundary1();
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Index 1 is the position of ToAmt, the last of the two children.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "FrAmt", this.frAmt);
		ps.printElement(null, "ToAmt", this.toAmt);
	}
}
