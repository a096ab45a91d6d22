/*
 * Domain part of a bank transaction code: a domain code plus a family structure. Both are set
 * together by the two-argument constructor or filled in order while parsing. createChild creates
 * Cd at position 0 and Fmly at 1. endElement passes 1, the Fmly position, to checkLastMandatory,
 * and printValue writes Cd then Fmly.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BankTransactionCodeStructure5 complex type.
 * 
 */
public class BankTransactionCodeStructure5 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    private ExternalBankTransactionDomain1Code cd;
    /**
     * Nested structure that carries the family code and the sub-family code.
     */
    private BankTransactionCodeStructure6 fmly;

    /**
     * <p>The cd property.
     */
    public ExternalBankTransactionDomain1Code getCd() {
        return cd;
    }
    
    /**
     * <p>The fmly property.
     */
    public BankTransactionCodeStructure6 getFmly() {
        return fmly;
    }
    
    /**
     * <p>Creates a new instance.</p>
     * @param cd sets the cd property
     * @param fmly sets the fmly property
     */
    public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd, BankTransactionCodeStructure6 fmly) {
        this.cd = cd;
        this.fmly = fmly;
    }

    public BankTransactionCodeStructure5() {
	}

    @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName) && parser.allowChild(0)) return (cd = new ExternalBankTransactionDomain1Code());
            if ("Fmly".equals(localName) && parser.allowChild(1)) return (fmly = new BankTransactionCodeStructure6());
        }
        return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 1 is the position of Fmly. Neither field has a setter, so checkLastMandatory receives
        // the position of the last setter-less child, as in the other classes here.
        parser.checkLastMandatory(1);
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "Fmly", fmly);
    }
}
