/*
 * Pairs a mandatory financial institution identification with an optional branch record. Parsing
 * creates each child by element name in the parent's namespace, FinInstnId in slot 0 and BrnchId
 * in slot 1, and endElement checks slot 0. Printing writes the two children in that same order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private FinancialInstitutionIdentification7 finInstnId;

    public FinancialInstitutionIdentification7 getFinInstnId() { return finInstnId; }

    private BranchData2 brnchId;

    public BranchData2 getBrnchId() { return brnchId; }

    public void setBrnchId(BranchData2 brnchId) { this.brnchId = brnchId; }

    /**
     * Takes only the mandatory part; a branch, if any, is added with setBrnchId.
     */
    public BranchAndFinancialInstitutionIdentification4(
            FinancialInstitutionIdentification7 finInstnId) {
        this.finInstnId = finInstnId;
    }

    public BranchAndFinancialInstitutionIdentification4() { super(); }

    @Override
    protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
        if (p.isParentUri(uri)) {
            if ("FinInstnId".equals(name) && p.allowChild(0)) {
                return finInstnId = new FinancialInstitutionIdentification7();
            }
            if ("BrnchId".equals(name) && p.allowChild(1)) {
                return brnchId = new BranchData2();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FinInstnId", finInstnId);
        ps.printElement(null, "BrnchId", brnchId);
    }
}
