/*
 * Represents a postal address made of any number of address lines followed by a country. Each
 * parsed AdrLine appends a new text element to a list, so the lines keep their document order.
 * printValue writes the whole list before the country.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RB32_PostalAddress1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public RB32_PostalAddress1(final CountryCode ctry) {
		this.ctry = ctry;
	}
	
	public RB32_PostalAddress1() {
	}

	/**
	 * Starts empty rather than null, so printElements always receives a list. getAdrLines hands
	 * out this same list, so callers add lines by changing it.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
	private CountryCode ctry;

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}

	public CountryCode getCtry() {
		return ctry;
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// AdrLine is checked with allowOrIsChild(0), unlike the allowChild checks elsewhere,
			// and each occurrence adds one more entry.
			if("AdrLine".equals(localName) && parser.allowOrIsChild(0)) {
				final Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
			if("Ctry".equals(localName) && parser.allowChild(-1, 1)) {
				return ctry = new CountryCode();
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Here the index given is 1, the Ctry position, where the other classes pass 0.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElements(null, "AdrLine", adrLines);
		ps.printElement(null, "Ctry", ctry);
	}
}
