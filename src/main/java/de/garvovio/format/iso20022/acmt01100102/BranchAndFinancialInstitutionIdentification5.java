/*
 * Pairs a financial institution identification with branch data, mapped to the FinInstnId and
 * BrnchId child elements. Parsing stores each created child in its field and returns it for the
 * parser to fill, and printing writes FinInstnId before BrnchId. The constructor takes only the
 * institution, and the branch is set separately through setBrnchId.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification5 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private FinancialInstitutionIdentification8 finInstnId;
    private BranchData2 brnchId;

    public FinancialInstitutionIdentification8 getFinInstnId() {
        return finInstnId;
    }

    public BranchData2 getBrnchId() {
        return brnchId;
    }

    public void setBrnchId(BranchData2 brnchId) {
        this.brnchId = brnchId;
    }
    public BranchAndFinancialInstitutionIdentification5(FinancialInstitutionIdentification8 finInstnId) {
        this.finInstnId = finInstnId;
    }

    public BranchAndFinancialInstitutionIdentification5() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Names from another namespace, and names not listed here, return null.
        if (parser.isParentUri(uri)) {
            if ("FinInstnId".equals(localName) && parser.allowChild(0))
                return finInstnId = new FinancialInstitutionIdentification8();
            if ("BrnchId".equals(localName) && parser.allowChild(1))
                return brnchId = new BranchData2();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the index that FinInstnId passes to allowChild.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FinInstnId", finInstnId);
        ps.printElement(null, "BrnchId", brnchId);
    }
 
}
