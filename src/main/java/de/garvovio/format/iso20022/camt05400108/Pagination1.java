/*
 * Holds a page number and a last-page flag. The parser calls createChild for each child tag and
 * endElement when the element closes, and printValue writes both children back in the same order.
 * Both children are mandatory and have no setters, so outside parsing they are set only through
 * the two-argument constructor.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information concerning the page number and last page indicator.
 */
public class Pagination1 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/** PgNb */
	private Max5NumericText pgNb;

	/** Mandatory */
	public Max5NumericText getPgNb() { return pgNb; }

	/** LastPgInd */
	private YesNoIndicator lastPgInd;

	/** Mandatory */
	public YesNoIndicator getLastPgInd() { return lastPgInd; }


	public Pagination1(Max5NumericText pgNb, YesNoIndicator lastPgInd) {
		this.pgNb = pgNb;
		this.lastPgInd = lastPgInd;
	}

	public Pagination1() {
		super();
	}

	/**
	 * Creates the child element
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only children in the parent's namespace are considered; anything else falls through to
		// null.
		if (parser.isParentUri(uri)) {
			if ("PgNb".equals(localName) && parser.allowChild(0)) {
				// Assigning the field inside the return lets the parser fill the same object that
				// getPgNb later returns.
				return pgNb = new Max5NumericText();
			}
			if ("LastPgInd".equals(localName) && parser.allowChild(1)) {
				return lastPgInd = new YesNoIndicator();
			}
		}
		return null;
	}

	/**
	 * Ends the element
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The argument 1 is LastPgInd's position, the same number its allowChild call uses.
		parser.checkLastMandatory(1);
	}

	/**
	 * Prints the elements contained in this element
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PgNb", pgNb);
		ps.printElement(null, "LastPgInd", lastPgInd);
	}
}
