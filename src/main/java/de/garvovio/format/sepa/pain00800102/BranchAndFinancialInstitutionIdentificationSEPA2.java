/*
 * Wraps one mandatory financial institution identification child. createChild creates and stores
 * it when FinInstnId appears in the parent's namespace at index 0, and endElement asks the parser
 * to check that slot 0 was filled. printValue writes the child under the same name.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private FinancialInstitutionIdentificationSEPA2 finInstnId;

    public FinancialInstitutionIdentificationSEPA2 getFinInstnId() {
        return finInstnId;
    }

    public BranchAndFinancialInstitutionIdentificationSEPA2(FinancialInstitutionIdentificationSEPA2 finInstnId) {
        this.finInstnId = finInstnId;
    }

    public BranchAndFinancialInstitutionIdentificationSEPA2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Children outside the parent's namespace or with other names get null, so they are not
        // bound to this object.
        if (parser.isParentUri(uri)) {
            if ("FinInstnId".equals(localName)) {
                if (parser.allowChild(0)) {
                    return finInstnId = new FinancialInstitutionIdentificationSEPA2();
                }
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FinInstnId", finInstnId);
    }

}
