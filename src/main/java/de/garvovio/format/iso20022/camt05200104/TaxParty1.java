/*
 * Holds three Max35Text values read from TaxId, RegnId and TaxTp. createChild fills them at
 * positions 0, 1 and 2 when they come from the parent's namespace, and printValue writes them back
 * in that order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max35Text taxId;
    private Max35Text regnId;
    private Max35Text taxTp;

    public Max35Text getTaxId() {
        return taxId;
    }
    public void setTaxId(Max35Text taxId) {
        this.taxId = taxId;
    }
    public Max35Text getRegnId() {
        return regnId;
    }
    public void setRegnId(Max35Text regnId) {
        this.regnId = regnId;
    }
    public Max35Text getTaxTp() {
        return taxTp;
    }
    public void setTaxTp(Max35Text taxTp) {
        this.taxTp = taxTp;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // TaxParty2 repeats these three children with the same names and positions and adds
            // Authstn as position 3, so the two classes stay parallel only if both are changed
            // together.
            if ("TaxId".equals(localName) && parser.allowChild(0)) return taxId = new Max35Text();
            if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) return regnId = new Max35Text();
            if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) return taxTp = new Max35Text();
        }
        return null;
    }

    /**
     * No endElement override exists, so none of the three fields is checked through
     * checkLastMandatory.
     */
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "TaxId", taxId);
        ps.printElement(null, "RegnId", regnId);
        ps.printElement(null, "TaxTp", taxTp);
    }
}
