/*
 * Holds a country code and any number of address lines, built by SAX parsing or through setCtry
 * and the live AdrLine list. createChild creates a CountryCode for Ctry, or appends a new
 * Max70Text for each AdrLine in document order. printValue writes Ctry first and then every line.
 * No endElement override appears here, so no mandatory check runs when this element closes.
 */
package de.garvovio.format.sepa.pain00200303;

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
	 *
	 * of the element Ctry
	 *
	 * @return value of the element Ctry
	 */
	public CountryCode getCtry() {
		return ctry;
	}

	/**
	 *
	 * of the element Ctry
	 *
	 * @param ctry
	 */
	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}

	private List<Max70Text> adrLines;

	{
		// The instance initializer gives every object an empty list before any constructor body
		// runs. This means getAdrLines and createChild never meet a null list.
		adrLines = new ArrayList<Max70Text>(0);
	}

	/**
	 *
	 * of the element AdrLine
	 *
	 * @return value of the element AdrLine
	 */
	public List<Max70Text> getAdrLines() {
		// Returns the stored list itself, so adding or removing entries changes what printValue
		// writes.
		return adrLines;
	}

	public PostalAddressSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Ctry".equals(localName) && parser.allowChild(0)) {
				return ctry = new CountryCode();
			}
			// AdrLine goes through allowOrIsChild with -1 and 1 rather than allowChild, and each
			// accepted tag appends a fresh Max70Text. For example, three AdrLine tags leave three
			// entries in their original order.
			if("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 1)) {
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
		// Writes Ctry before the AdrLine entries, the same order createChild accepts them in, with
		// 0 for Ctry and 1 for AdrLine.
		ps.printElements(null, "AdrLine", adrLines);
	}

}
