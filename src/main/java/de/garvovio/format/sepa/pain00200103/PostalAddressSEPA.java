/*
 * Holds a postal address as an optional country code followed by any number of address lines. Both
 * are parsed in that order and printed back the same way.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddressSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/** 
	 * <xs:element name="Ctry" type="CountryCode" minOccurs="0"/>
	 */
	private CountryCode ctry;
	
	public CountryCode getCtry() {
		return ctry;
	}
	
	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}
	
	/** 
	 * <xs:element name="AdrLine" type="Max70Text" minOccurs="0" maxOccurs="unbounded"/>
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
	
	public List<Max70Text> getAdrLines() {
		return adrLines;
	}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ctry".equals(localName) && parser.allowChild(0)) return ctry = new CountryCode();
			// allowOrIsChild lets position 1 repeat. Each AdrLine tag appends a new entry, so
			// lines keep their input order, and no limit on the number of lines is applied here.
			if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Ctry", ctry);
		ps.printElements(null, "AdrLine", adrLines);
	}
	
}
