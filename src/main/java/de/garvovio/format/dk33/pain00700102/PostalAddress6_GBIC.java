/*
 * Holds an optional country code and any number of address lines. createChild fills them as their
 * tags arrive, and printValue writes them out with Ctry first, then every line in list order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress6_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/** (0..1) */
	private CountryCode ctry;

	public CountryCode getCtry() {
		return ctry;
	}

	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}

	/** (0..*) */
	private List<Max70Text> adrLines = new ArrayList<>(0);

	/**
	 * Returns the list itself, not a copy, so callers add lines through it; there is no setter.
	 */
	public List<Max70Text> getAdrLines() {
		return adrLines;
	}

	/** default constructor for parsing */
	public PostalAddress6_GBIC() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ctry".equals(localName) && parser.allowChild(0))
				return ctry = new CountryCode();
			// AdrLine, the list child, goes through allowOrIsChild instead of allowChild. Each
			// occurrence appends a fresh Max70Text, so list order follows document order.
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
