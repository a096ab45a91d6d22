/*
 * Holds the same three Max35Text identifiers as TaxParty1, plus an optional TaxAuthorisation1 at
 * position 3 that carries a title and a name. Parsing fills positions 0 to 3 through createChild,
 * and printValue writes them in that order. The two party classes share no code, so a change to
 * one does not carry over to the other.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement {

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

    // TaxAuthorisation1
    private TaxAuthorisation1 authstn;

    public TaxAuthorisation1 getAuthstn() {
        return authstn;
    }

    public void setAuthstn(TaxAuthorisation1 authstn) {
        this.authstn = authstn;
    }

    /**
     * Each match is assigned, so a repeated child replaces the earlier one. Authstn returns a
     * TaxAuthorisation1, which handles Titl and Nm in its own createChild.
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
            if ("Authstn".equals(localName) && parser.allowChild(-1, 3)) {
                return authstn = new TaxAuthorisation1();
            }
        }
        return null;
    }

    /**
     * The output order follows positions 0 to 3 from createChild. Keep them aligned when adding a
     * child.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "TaxId", taxId);
        ps.printElement(null, "RegnId", regnId);
        ps.printElement(null, "TaxTp", taxTp);
        ps.printElement(null, "Authstn", authstn);

    }

}
