/*
 * Carries a payment's remittance text as two repeatable lists: free-text Ustrd lines and
 * structured Strd blocks. For each matching tag, createChild appends a new element to the right
 * list and hands it to the parser to fill. printValue writes every Ustrd entry before any Strd
 * entry.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation16 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private List<Max140Text> ustrds = new ArrayList<Max140Text>(0); // [0..n]

    public List<Max140Text> getUstrds() {
        return ustrds;
    }

    private List<StructuredRemittanceInformation16> strds = new ArrayList<StructuredRemittanceInformation16>(0); // [0..n]

    public List<StructuredRemittanceInformation16> getStrds() {
        return strds;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Ustrd is checked with index 0 and Strd with (-1, 1), the same order printValue uses.
            // Both lists start empty and have no setters, so callers add entries through the
            // getters.
            if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
                Max140Text toReturn = new Max140Text();
                ustrds.add(toReturn);
                return toReturn;
            } else if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                StructuredRemittanceInformation16 toReturn = new StructuredRemittanceInformation16();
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
