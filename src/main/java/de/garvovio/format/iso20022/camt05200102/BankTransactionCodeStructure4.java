/*
 * Holds a Domn child and a Prtry child, each with a setter; createChild builds them from parsed
 * tags, and printValue writes them in that order. No endElement override is present, so no
 * checkLastMandatory call runs when this element closes.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BankTransactionCodeStructure4
 */
public class BankTransactionCodeStructure4 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element Domn
     */
    private BankTransactionCodeStructure5 domn;

    /**
     * Domain
     */
    public BankTransactionCodeStructure5 getDomn() {
        return domn;
    }

    /**
     * Sets {@link #getDomn()}
     */
    public void setDomn(BankTransactionCodeStructure5 domn) {
        this.domn = domn;
    }

    /**
     * Camt.052 element Prtry
     */
    private ProprietaryBankTransactionCodeStructure1 prtry;

    /**
     * Proprietary
     */
    public ProprietaryBankTransactionCodeStructure1 getPrtry() {
        return prtry;
    }

    /**
     * Sets {@link #getPrtry()}
     */
    public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry) {
        this.prtry = prtry;
    }

    /**
     * Creates BankTransactionCodeStructure4 element.
     */
    public BankTransactionCodeStructure4() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        if (parser.isParentUri(uri)) {

            if ("Domn".equals(name)) {
                if (parser.allowChild(0)) {
                    domn = new BankTransactionCodeStructure5();
                    return domn;
                }
            } else if ("Prtry".equals(name)) {
                // Prtry uses the two-argument form with -1 first, while Domn uses the
                // single-argument form with 0. The positions 0 and 1 follow the print order.
                if (parser.allowChild(-1, 1)) {
                    prtry = new ProprietaryBankTransactionCodeStructure1();
                    return prtry;
                }
            }
        }

        // Any other tag or namespace returns null and leaves both fields unchanged.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "Domn", domn);
        // printElement is called for both fields, even when a setter left one of them null.
        out.printElement(null, "Prtry", prtry);
    }
}
