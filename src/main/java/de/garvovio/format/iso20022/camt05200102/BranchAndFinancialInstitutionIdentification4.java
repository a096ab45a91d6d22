/*
 * Pairs a FinInstnId institution identification, set through the constructor or by parsing, with a
 * BrnchId branch record that also has a setter. createChild turns parsed tags into these two
 * children. checkLastMandatory(0) runs when the element closes, and printValue writes FinInstnId
 * before BrnchId.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BranchAndFinancialInstitutionIdentification4
 */
public class BranchAndFinancialInstitutionIdentification4 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element FinInstnId
     */
    private FinancialInstitutionIdentification7 finInstnId;

    /**
     * Financial Institution Identification of BranchAndFinancialInstitutionIdentification4
     */
    public FinancialInstitutionIdentification7 getFinInstnId() {
        return finInstnId;
    }

    /**
     * Camt.052 element BrnchId
     */
    private BranchData2 brnchId;

    /**
     * Branch Identification
     */
    public BranchData2 getBrnchId() {
        return brnchId;
    }

    /**
     * Sets {@link #getBrnchId()}
     */
    public void setBrnchId(BranchData2 brnchId) {
        this.brnchId = brnchId;
    }

    /**
     * Creates BranchAndFinancialInstitutionIdentification4 using tag/value.
     *
     * @param finInstnId the finInstnId to set
     */
    public BranchAndFinancialInstitutionIdentification4(FinancialInstitutionIdentification7 finInstnId
    ) {
        // Because finInstnId has no setter, this constructor and parsing are the only ways to fill
        // it.
        this.finInstnId = finInstnId;
    }

    /**
     * Creates BranchAndFinancialInstitutionIdentification4 element.
     */
    public BranchAndFinancialInstitutionIdentification4() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        if (parser.isParentUri(uri)) {

            if ("FinInstnId".equals(name)) {
                if (parser.allowChild(0)) {
                    finInstnId = new FinancialInstitutionIdentification7();
                    return finInstnId;
                }
            } else if ("BrnchId".equals(name)) {
                // Uses the single-argument form with index 1, following FinInstnId at 0.
                if (parser.allowChild(1)) {
                    brnchId = new BranchData2();
                    return brnchId;
                }
            }
        }

        // Returns null for any other tag or namespace, leaving both fields as they were.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the position given to FinInstnId in createChild.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "FinInstnId", finInstnId);
        // BrnchId is printed even when no setter or tag filled it, which hands a null to
        // printElement.
        out.printElement(null, "BrnchId", brnchId);
    }
}
