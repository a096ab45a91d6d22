/*
 * Reads and writes a page marker made of a page number and a yes/no last-page indicator. The
 * parser asks createChild for each nested element, which builds the matching field object, then
 * endElement runs the mandatory check. printValue writes PgNb and then LastPgInd.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pagination1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max5NumericText pgNb;

	public Max5NumericText getPgNb() {
		return pgNb;
	}

	private YesNoIndicator lastPgInd;

	public YesNoIndicator getLastPgInd() {
		return lastPgInd;
	}

	/**
	 * Both children are required and have no setters, so they are set only here or by parsing.
	 */
	public Pagination1(Max5NumericText pgNb, YesNoIndicator lastPgInd) {
		this.pgNb = pgNb;
		this.lastPgInd = lastPgInd;
	}

	public Pagination1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PgNb".equals(localName) && parser.allowChild(0)) {
				// Returning the new object hands it to the parser, which fills it with the
				// element's text.
				return (pgNb = new Max5NumericText());
			} else if ("LastPgInd".equals(localName) && parser.allowChild(1)) {
				return (lastPgInd = new YesNoIndicator());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is LastPgInd, the later of the two children the constructor requires.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PgNb", pgNb);
		ps.printElement(null, "LastPgInd", lastPgInd);
	}

}
