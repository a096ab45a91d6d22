/*
 * Holds a postal address made of a country code followed by any number of address lines.
 * createChild stores Ctry at position 0 and appends each AdrLine to the list. printValue writes
 * the country first, then one AdrLine element for each list entry.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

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
	 * Starts empty and receives address lines in document order. The getter returns this list
	 * itself, so code that builds an address adds lines through it.
	 */
	private java.util.List<Max70Text> adrLines = new java.util.ArrayList<>(0);

	public java.util.List<Max70Text> getAdrLines() {
		return adrLines;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ctry".equals(localName) && parser.allowChild(0)) {
				return ctry = new CountryCode();
			} else if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 1)) {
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
