/*
 * Carries a tax party's identifiers: a tax id, a registration id and a tax type, all of them
 * Max35Text. createChild fills them from positions 0 to 2, and printValue writes them in that
 * order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    // Max35Text
    private Max35Text taxId;

    public Max35Text getTaxId() {
        return taxId;
    }

    public void setTaxId(Max35Text taxId) {
        this.taxId = taxId;
    }

    // Max35Text
    private Max35Text regnId;

    public Max35Text getRegnId() {
        return regnId;
    }

    public void setRegnId(Max35Text regnId) {
        this.regnId = regnId;
    }

    // Max35Text
    private Max35Text taxTp;

    public Max35Text getTaxTp() {
        return taxTp;
    }

    public void setTaxTp(Max35Text taxTp) {
        this.taxTp = taxTp;
    }

    /**
     * All three children share one type, so only the local-name string decides which field is set;
     * a wrong pairing would still compile and would mix up values. Unknown names or other
     * namespaces give null, and a repeated child replaces the earlier one.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Ist es ein Kind-Element?
        if (parser.isParentUri(uri)) {
            if ("TaxId".equals(localName) && parser.allowChild(0)) {
                return taxId = new Max35Text();
            }
            if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
                return regnId = new Max35Text();
            }
            if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
                return taxTp = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "TaxId", taxId);
        ps.printElement(null, "RegnId", regnId);
        ps.printElement(null, "TaxTp", taxTp);
    }

}
