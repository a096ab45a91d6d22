/*
 * Identifies a financial institution, with an optional branch. The institution identification
 * comes from the one-argument constructor or from parsing and has no setter, while the branch can
 * be set afterwards. createChild builds FinInstnId at position 0 and BrnchId at 1. endElement
 * passes 0, the FinInstnId position, to checkLastMandatory, and printValue writes both children in
 * that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BranchAndFinancialInstitutionIdentification6 complex type.
 * 
 */
public class BranchAndFinancialInstitutionIdentification6 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    private FinancialInstitutionIdentification18 finInstnId;
    /**
     * Optional branch data, documented as possibly null.
     */
    private BranchData3 brnchId;

    /**
     * <p>The finInstnId property.</p>
     */
    public FinancialInstitutionIdentification18 getFinInstnId() {
        return finInstnId;
    }
    
    /**
     * <p>The brnchId property.</p>
     * @return possibly <code>null</code>
     */
    public BranchData3 getBrnchId() {
        return brnchId;
    }
    
    /**
     * <p>Sets the brnchId property.</p>
     */
    public void setBrnchId(BranchData3 brnchId) {
        this.brnchId = brnchId;
    }
    
    /**
     * <p>Creates a new instance.</p>
     * @param finInstnId sets the finInstnId property
     */
    public BranchAndFinancialInstitutionIdentification6(FinancialInstitutionIdentification18 finInstnId) {
        this.finInstnId = finInstnId;
    }

    public BranchAndFinancialInstitutionIdentification6() {
	}

    @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FinInstnId".equals(localName) && parser.allowChild(0)) return (finInstnId = new FinancialInstitutionIdentification18());
            // BrnchId is the second tag. Each time this condition passes, a new BranchData3
            // replaces the field.
            if ("BrnchId".equals(localName) && parser.allowChild(1)) return (brnchId = new BranchData3());
        }
        return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 0 is FinInstnId's position. BrnchId at 1 is left out of the mandatory end check.
        parser.checkLastMandatory(0);
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FinInstnId", finInstnId);
        ps.printElement(null, "BrnchId", brnchId);
    }
}
