/*
 * Holds a page number and a last-page indicator for a report. createChild fills both fields while
 * parsing, and printValue writes PgNb then LastPgInd.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides information on pagination for a specific report.
 */
public class Pagination1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max5NumericText pgNb;
	public Max5NumericText getPgNb() { return pgNb; }
	private YesNoIndicator lastPgInd;
	public YesNoIndicator getLastPgInd() { return lastPgInd; }
	
	/**
	 * No setters exist, so code that builds an instance supplies both values here.
	 */
	public Pagination1(Max5NumericText pgNb, YesNoIndicator lastPgInd) {
		this.pgNb = pgNb;
		this.lastPgInd = lastPgInd;
	}
	
	public Pagination1() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PgNb".equals(localName) && parser.allowChild(0)) return pgNb = new Max5NumericText();
			// LastPgInd is checked with index 1, following PgNb at index 0.
			if ("LastPgInd".equals(localName) && parser.allowChild(1)) return lastPgInd = new YesNoIndicator();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the index createChild gives LastPgInd, the last child.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PgNb", pgNb);
		ps.printElement(null, "LastPgInd", lastPgInd);
	}
}
