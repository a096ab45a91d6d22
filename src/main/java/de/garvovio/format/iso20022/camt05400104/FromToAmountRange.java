/*
 * Holds a lower and an upper amount boundary, FrAmt then ToAmt, both of the same boundary type.
 * The two-argument constructor sets both for output, and parsing fills them in that order.
 */
package de.garvovio.format.iso20022.camt05400104;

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

	/**
	 * There are no setters, so both boundaries come only from this constructor or from parsing.
	 */
	public FromToAmountRange(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt) {
		this.frAmt = frAmt;
		this.toAmt = toAmt;
	}

	public FromToAmountRange() {
		super();
	}

	/**
	 * FrAmt takes position 0 and ToAmt position 1, and endElement checks up to 1, matching the
	 * order printValue writes them.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
					if ("FrAmt".equals(localName) && parser.allowChild(0)) return frAmt = new AmountRangeBoundary1();
		if ("ToAmt".equals(localName) && parser.allowChild(1)) return toAmt = new AmountRangeBoundary1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrAmt", frAmt);
		ps.printElement(null, "ToAmt", toAmt);
	}
}
