/*
 * Collects any number of Ustrd text lines followed by any number of Strd structured blocks. Both
 * are kept in lists that start empty. createChild appends a new element for each matching tag and
 * returns it for filling, and printValue writes all Ustrd entries before all Strd entries.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation7
        extends EbicsElement {

    private static final long serialVersionUID = 1L;
    private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

    public List<Max140Text> getUstrds() {
        return ustrds;
    }
    private List<StructuredRemittanceInformation9> strds = new ArrayList<StructuredRemittanceInformation9>(0);

    public List<StructuredRemittanceInformation9> getStrds() {
        return strds;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Ustrd is checked with allowOrIsChild(0) and Strd with allowOrIsChild(-1, 1), the
            // same order printValue follows. Neither list has a setter, so callers add entries
            // through the getters.
            if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
                Max140Text toReturn = new Max140Text();
                ustrds.add(toReturn);
                return toReturn;
            }
            if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                StructuredRemittanceInformation9 toReturn = new StructuredRemittanceInformation9();
                strds.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElements(null, "Ustrd", ustrds);
        ps.printElements(null, "Strd", strds);
    }
}
