/*
 * Holds an amount range with a lower bound FrAmt and an upper bound ToAmt, both
 * AmountRangeBoundary1. Both bounds are given in the constructor and there are no setters. While
 * parsing, createChild fills the bounds by position, and printValue writes FrAmt before ToAmt.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FromToAmountRange extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AmountRangeBoundary1 frAmt;
	private AmountRangeBoundary1 toAmt;

	public AmountRangeBoundary1 getFrAmt() {
		return frAmt;
	}
	public AmountRangeBoundary1 getToAmt() {
		return toAmt;
	}

	public FromToAmountRange(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt) {
		this.frAmt = frAmt;
		this.toAmt = toAmt;
	}

	public FromToAmountRange() {}

	/**
	 * FrAmt asks for position 0 and ToAmt for position 1, which ties each name to its slot in
	 * order.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("FrAmt".equals(localName) && parser.allowChild(0)) return frAmt = new AmountRangeBoundary1();
			if("ToAmt".equals(localName) && parser.allowChild(1)) return toAmt = new AmountRangeBoundary1();
		}
		return null;
	}

	/**
	 * Passes 1, the position that ToAmt uses in createChild.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrAmt", frAmt);
		ps.printElement(null, "ToAmt", toAmt);
	}
}
