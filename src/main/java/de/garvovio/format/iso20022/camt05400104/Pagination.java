/*
 * Holds a page number and a last-page flag, built either directly from both values or child by
 * child during parsing. createChild maps PgNb and LastPgInd in the parent's namespace to new
 * objects kept in the fields. endElement calls the parser's mandatory check with 1, and printValue
 * writes PgNb before LastPgInd.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pagination extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max5NumericText pgNb;

	public Max5NumericText getPgNb() {
		return pgNb;
	}

	private YesNoIndicator lastPgInd;

	public YesNoIndicator getLastPgInd() {
		return lastPgInd;
	}

	public Pagination(Max5NumericText pgNb, YesNoIndicator lastPgInd) {
		this.pgNb = pgNb;
		this.lastPgInd = lastPgInd;
	}

	public Pagination() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Children from another namespace or with any other name are not taken, and null is
		// returned.
		if (parser.isParentUri(uri)) {
			if ("PgNb".equals(localName) && parser.allowChild(0)) {
				return this.pgNb = new Max5NumericText();
			}
			if ("LastPgInd".equals(localName) && parser.allowChild(1)) {
				return this.lastPgInd = new YesNoIndicator();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the position number given to LastPgInd in createChild.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PgNb", this.pgNb);
		ps.printElement(null, "LastPgInd", this.lastPgInd);
	}

}
