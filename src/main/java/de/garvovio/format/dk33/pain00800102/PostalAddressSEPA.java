/*
 * Holds a country code and any number of address lines, filled from XML child elements and printed
 * with Ctry first, then each AdrLine in list order. There is no endElement override, so closing
 * this element adds no mandatory-field check.
 */
package de.garvovio.format.dk33.pain00800102;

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
	 * Starts empty; the getter returns this same list, so callers add address lines to it
	 * directly.
	 */
	private List<Max70Text> adrLines = new ArrayList<>(0);
	public List<Max70Text> getAdrLines() {
		return adrLines;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
		if(parser.isParentUri(namespaceURI)) {
			if("Ctry".equals(localName) && parser.allowChild(0)) return ctry = new CountryCode();
			// Each AdrLine seen gets a fresh Max70Text appended before it is returned, so the
			// lines keep their document order.
			if("AdrLine".equals(localName) && parser.allowOrIsChild(-1,1)) {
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
