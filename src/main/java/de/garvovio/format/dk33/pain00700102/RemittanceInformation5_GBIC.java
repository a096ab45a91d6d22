/*
 * Holds unstructured and structured remittance text, both optional. createChild parses them into
 * fields and printValue writes them back with Ustrd before Strd. No endElement check is added.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformation5_GBIC extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /** (0..1) */
    private Max140Text ustrd;

    public Max140Text getUstrd() {
        return ustrd;
    }

    public void setUstrd(Max140Text ustrd) {
        this.ustrd = ustrd;
    }

    /** (0..1) */
    private StructuredRemittanceInformation7 strd;

    public StructuredRemittanceInformation7 getStrd() {
        return strd;
    }

    public void setStrd(StructuredRemittanceInformation7 strd) {
        this.strd = strd;
    }

    /** default constructor for parsing */
    public RemittanceInformation5_GBIC() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Ustrd".equals(localName) && parser.allowChild(0))
                return ustrd = new Max140Text();
            // The first index is -1 because nothing before Strd is required, and Ustrd at 0 may be
            // absent.
            if ("Strd".equals(localName) && parser.allowChild(-1, 1))
                return strd = new StructuredRemittanceInformation7();
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Output order mirrors the indices in createChild, so changing one means changing the
        // other.
        ps.printElement(null, "Ustrd", ustrd);
        ps.printElement(null, "Strd", strd);
    }

}
