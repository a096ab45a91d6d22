/*
 * Holds remittance information as two lists, unstructured Max140Text lines and structured
 * StructuredRemittanceInformation7 blocks. During parsing, createChild appends a new element to
 * the matching list for each Ustrd or Strd tag and returns it for the parser to fill. printValue
 * writes all Ustrd entries before all Strd entries.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation5 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Neither list has a setter. The getters return the live lists, so callers add entries to them
     * directly.
     */
    private List<Max140Text> ustrds = new ArrayList<>(0);

    public List<Max140Text> getUstrds() {
        return ustrds;
    }


    private List<StructuredRemittanceInformation7> strds = new ArrayList<>(0);

    public List<StructuredRemittanceInformation7> getStrds() {
        return strds;
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String raw) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Both tags may repeat, which is why allowOrIsChild is used. Indexes 0 and 1 place
            // Ustrd before Strd, as printValue also does.
            if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
                Max140Text toReturn = new Max140Text();
                this.ustrds.add(toReturn);
                return toReturn;
            }
            if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                StructuredRemittanceInformation7 toReturn = new StructuredRemittanceInformation7();
                this.strds.add(toReturn);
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
