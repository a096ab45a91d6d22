/*
 * Holds a postal address as a country code plus a list of address lines. It is filled either
 * through setCtry and the list from getAdrLines, or by parsing, and is printed back as Ctry
 * followed by every AdrLine.
 */
package de.garvovio.format.sepa.pain00100303;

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
	 * Starts empty rather than null, and the getter returns this same list, so adding to it is how
	 * address lines are built by hand.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}



	@Override
	protected   EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			if ("Ctry".equals(localName) && parser.allowChild(0)) {
				return ctry = new CountryCode();
			}		
			// Unlike Ctry, AdrLine is checked with allowOrIsChild(-1, 1) at position 1. Each
			// accepted occurrence appends a new Max70Text before it is filled, so the lines keep
			// document order.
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
