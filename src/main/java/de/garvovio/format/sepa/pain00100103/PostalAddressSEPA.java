/*
 * Maps a postal address with an optional country code and any number of address lines, building
 * the children while parsing and writing them back in the same order. Ctry is accepted at position
 * 0 and AdrLine at position 1, and printValue emits Ctry first, then every collected line.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddressSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CountryCode ctry;

	public CountryCode getCtry() {
		return ctry;
	}

	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}

	/**
	 * There is no setter, so callers add lines through the list that getAdrLines returns, and
	 * parsing appends each AdrLine here in document order.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ctry".equals(localName) && parser.allowChild(0)) {
				return ctry = new CountryCode();
			}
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
