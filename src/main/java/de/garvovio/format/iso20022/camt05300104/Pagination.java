/*
 * Models a two-child element, PgNb then LastPgInd, filled by the parser through createChild and
 * written back in the same order by printValue. Both values come only from the constructor or from
 * parsing, since there are no setters.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pagination extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max5NumericText pgNb;
	public Max5NumericText getPgNb() { return pgNb; }
	
	private YesNoIndicator lastPgInd;
	public YesNoIndicator getLastPgInd() { return lastPgInd; }
	
	public Pagination(Max5NumericText pgNb, YesNoIndicator lastPgInd) { super();
		this.pgNb = pgNb;
		this.lastPgInd = lastPgInd;
	}
	
	public Pagination() { super(); }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Each branch stores the new child in its field before returning it, so the field and the
		// object the parser fills are the same instance.
		if (parser.isParentUri(uri))
			if ("PgNb".equals(localName) && parser.allowChild(0)) return pgNb = new Max5NumericText();
			else if ("LastPgInd".equals(localName) && parser.allowChild(1)) return lastPgInd = new YesNoIndicator();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the index LastPgInd passes in allowChild(1).
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PgNb", pgNb);
		ps.printElement(null, "LastPgInd", lastPgInd);
	}
}
