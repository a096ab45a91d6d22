/*
 * Family part of a bank transaction code: a family code plus a sub-family code, read from XML in
 * the order Cd then SubFmlyCd and written back in that order. Both fields have getters but no
 * setters, so their values come only from the two-argument constructor or from parsing. In
 * parsing, createChild stores each new code object in its field before returning it to the parser
 * to fill.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BankTransactionCodeStructure6 complex type.
 * 
 */
public class BankTransactionCodeStructure6 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    private ExternalBankTransactionFamily1Code cd;
    private ExternalBankTransactionSubFamily1Code subFmlyCd;

    /**
     * <p>The cd property.
     */
    public ExternalBankTransactionFamily1Code getCd() {
        return cd;
    }
    
    /**
     * <p>The subFmlyCd property.
     */
    public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
        return subFmlyCd;
    }
    
    /**
     * <p>Creates a new instance.</p>
     * @param cd sets the cd property
     * @param subFmlyCd sets the subFmlyCd property
     */
    public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd, ExternalBankTransactionSubFamily1Code subFmlyCd) {
        this.cd = cd;
        this.subFmlyCd = subFmlyCd;
    }

    public BankTransactionCodeStructure6() {
	}

    @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName) && parser.allowChild(0)) return (cd = new ExternalBankTransactionFamily1Code());
            // Position 1 follows Cd at 0, and the same index is handed to checkLastMandatory in
            // endElement.
            if ("SubFmlyCd".equals(localName) && parser.allowChild(1)) return (subFmlyCd = new ExternalBankTransactionSubFamily1Code());
        }
        return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 1 is the SubFmlyCd position. This matches the pattern in these classes, where
        // checkLastMandatory receives the position of the last child that has no setter.
        parser.checkLastMandatory(1);
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "SubFmlyCd", subFmlyCd);
    }
}
