/*
 * Holds remittance text as an unstructured Max140Text, Ustrd, and a structured part, Strd, each
 * with a getter and setter. createChild creates the field object for whichever of the two names
 * appears, and printValue writes Ustrd before Strd.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformation5_CH extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max140Text ustrd;

    public Max140Text getUstrd() {
        return ustrd;
    }

    public void setUstrd(Max140Text ustrd) {
        this.ustrd = ustrd;
    }

    private StructuredRemittanceInformation7 strd;

    public StructuredRemittanceInformation7 getStrd() {
        return strd;
    }

    public void setStrd(StructuredRemittanceInformation7 strd) {
        this.strd = strd;
    }


    /**
     * Ustrd is checked at position 0 and Strd at position 1. Each accepted child is stored in its
     * field and returned for filling, and other names return null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Ustrd".equals(localName) && parser.allowChild(0)) {
                return ustrd = new Max140Text();
            }
            if ("Strd".equals(localName) && parser.allowChild(-1, 1)) {
                return strd = new StructuredRemittanceInformation7();
            }
        }
        return null;
    }

    /**
     * Uses the same order as createChild, so output written here can be read back into the same
     * fields.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Ustrd", ustrd);
        ps.printElement(null, "Strd", strd);
    }

}
