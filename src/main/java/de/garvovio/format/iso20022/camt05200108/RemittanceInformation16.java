package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * RemittanceInformation16.
 */
public class RemittanceInformation16 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Information supplied to enable the matching of an entry with the items that the payment is intended to settle.
     */
    private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

    public List<Max140Text> getUstrds() {
        return ustrds;
    }

    /**
     * Set of elements required to provide information specific to the individual transaction(s) included in the entry.
     */
    private List<StructuredRemittanceInformation16> strds = new ArrayList<StructuredRemittanceInformation16>(0);

    public List<StructuredRemittanceInformation16> getStrds() {
        return strds;
    }
    
    /**
     * Ustrd entries come at position 0 and Strd at position 1; each tag appends one new list entry
     * in document order.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Ustrd uses allowOrIsChild(0), so further Ustrd tags are accepted while still at this
            // position.
            if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
                Max140Text toReturn = new Max140Text();
                ustrds.add(toReturn);
                return toReturn;
            }
            if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                StructuredRemittanceInformation16 toReturn = new StructuredRemittanceInformation16();
                strds.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // All Ustrd entries print before any Strd; an empty list prints nothing.
        ps.printElements(null, "Ustrd", ustrds);
        ps.printElements(null, "Strd", strds);
    }

}
