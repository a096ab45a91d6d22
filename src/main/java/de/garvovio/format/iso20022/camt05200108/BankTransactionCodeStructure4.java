/*
 * Holds a bank transaction code as an optional domain structure, an optional proprietary
 * structure, or both. Both fields have setters, and the class declares no constructor, so only the
 * implicit no-argument one exists. createChild creates and stores each child as its tag arrives
 * and returns it for filling. No endElement override is present, so no checkLastMandatory call
 * runs for this type.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BankTransactionCodeStructure4 complex type.
 * 
 */
public class BankTransactionCodeStructure4 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    private BankTransactionCodeStructure5 domn;
    private ProprietaryBankTransactionCodeStructure1 prtry;

    /**
     * <p>The domn property.
     * @return possibly <code>null</code>
     */
    public BankTransactionCodeStructure5 getDomn() {
        return domn;
    }
    
    /**
     * <p>Sets the domn property.
     */
    public void setDomn(BankTransactionCodeStructure5 domn) {
        this.domn = domn;
    }
    
    /**
     * <p>The prtry property.
     * @return possibly <code>null</code>
     */
    public ProprietaryBankTransactionCodeStructure1 getPrtry() {
        return prtry;
    }
    
    /**
     * <p>Sets the prtry property.
     */
    public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry) {
        this.prtry = prtry;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Domn".equals(localName) && parser.allowChild(0)) return (domn = new BankTransactionCodeStructure5());
            // Prtry passes -1 together with its position 1 to allowChild, while Domn passes only
            // 0. The parser decides what each form permits.
            if ("Prtry".equals(localName) && parser.allowChild(-1, 1)) return (prtry = new ProprietaryBankTransactionCodeStructure1());
        }
        // Any other local name, or a uri that isParentUri rejects, yields null.
        return null;
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Domn", domn);
        ps.printElement(null, "Prtry", prtry);
    }
}
