/*
 * Holds a postal address as an optional country code followed by any number of free-text address
 * lines. Parsing fills both in document order, and printing writes them back in the same order.
 * Unlike the sibling classes, it has no endElement override, so no end check is made in this
 * class.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddressSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CountryCode ctry;
	/**
	 * Starts empty and grows by one entry for each AdrLine tag read. The getter returns this same
	 * list for callers to fill.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

	public CountryCode getCtry() {
		return ctry;
	}
	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}
	public List<Max70Text> getAdrLines() {
		return adrLines;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ctry".equals(localName) && parser.allowChild(0)) return ctry = new CountryCode();
			// The repeating form of the check at position 1 lets several AdrLine tags follow one
			// another, each appended in the order read.
			if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Ctry", ctry);
		ps.printElements(null, "AdrLine", adrLines);
	}
}
