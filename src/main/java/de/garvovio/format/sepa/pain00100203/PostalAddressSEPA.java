/*
 * Holds a postal address made of a country code and a list of address lines, each created empty
 * during parsing for the parser to fill, and printed back in the order Ctry then AdrLine.
 */
package de.garvovio.format.sepa.pain00100203;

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
     * Starts empty rather than null, so getAdrLines and printElements work on an address with no
     * lines; the getter returns this very list, so changes made through it change the address.
     */
    private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

    public List<Max70Text> getAdrLines() {
        return adrLines;
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
            String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Ctry".equals(localName) && parser.allowChild(0)) {
                return this.ctry = new CountryCode();
            }
            if ("AdrLine".equals(localName)) {
                // Each accepted AdrLine gets a fresh Max70Text appended in document order and
                // returned, so the parser fills the same object the list holds; three AdrLine
                // elements leave three entries.
                if (parser.allowOrIsChild(-1, 1)) {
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
