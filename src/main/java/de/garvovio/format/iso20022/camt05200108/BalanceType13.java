/*
 * Models a balance type made of a required code-or-proprietary choice and an optional sub-type
 * choice. During parsing, createChild builds each child object when its tag appears, stores it in
 * the matching field and returns it to the parser to fill. endElement then runs the mandatory
 * check, and printValue writes the two children back in the same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BalanceType13 complex type.
 * 
 */
public class BalanceType13 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    /**
     * Required child at position 0. It is filled only by the constructor or by parsing, since it
     * has no setter.
     */
    private BalanceType10Choice cdOrPrtry;
    private BalanceSubType1Choice subTp;

    /**
     * <p>The cdOrPrtry property.</p>
     */
    public BalanceType10Choice getCdOrPrtry() {
        return cdOrPrtry;
    }
    
    /**
     * <p>The subTp property.</p>
     * @return possibly <code>null</code>
     */
    public BalanceSubType1Choice getSubTp() {
        return subTp;
    }
    
    /**
     * <p>Sets the subTp property.</p>
     */
    public void setSubTp(BalanceSubType1Choice subTp) {
        this.subTp = subTp;
    }
    
    /**
     * <p>Creates a new instance.</p>
     * @param cdOrPrtry sets the cdOrPrtry property
     */
    public BalanceType13(BalanceType10Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public BalanceType13() {
	}

    @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return (cdOrPrtry = new BalanceType10Choice());
            // SubTp is offered position 1, after CdOrPrtry, which is the same order printValue
            // writes.
            if ("SubTp".equals(localName) && parser.allowChild(1)) return (subTp = new BalanceSubType1Choice());
        }
        return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is CdOrPrtry, the child without a setter. SubTp at position 1 is the one
        // documented as possibly null.
        parser.checkLastMandatory(0);
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "SubTp", subTp);
    }
}
