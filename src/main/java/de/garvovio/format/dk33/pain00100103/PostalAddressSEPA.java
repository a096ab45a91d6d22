/*
 * Holds a postal address made of a country code and a list of address lines, parsed from "Ctry"
 * and repeated "AdrLine" children and printed back with Ctry first, then every line in list order.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddressSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CountryCode ctry;
	public CountryCode getCtry() {return ctry;}
	public void setCtry(CountryCode ctry) {this.ctry = ctry;}
	/**
	 * Starts empty; createChild appends one entry per parsed AdrLine, keeping document order, and
	 * callers fill it through the returned live list.
	 */
	private List<Max70Text> adrLines = new ArrayList<>(0);
	public List<Max70Text> getAdrLines() {return adrLines;}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Ctry".equals(localName)&&parser.allowChild(0)) {
				return ctry = new CountryCode();
			}
			if("AdrLine".equals(localName)) {
				// AdrLine uses allowOrIsChild(-1, 1) instead of allowChild, because it is the
				// repeatable child.
				if(parser.allowOrIsChild(-1, 1)) {
					Max70Text toReturn = new Max70Text();
					adrLines.add(toReturn);
					return toReturn;
				}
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
