/*
 * Wraps one mandatory FinInstnId child of the SEPA3 institution type. createChild creates and
 * stores it at index 0, and endElement asks the parser to check that slot. printValue writes it
 * back under FinInstnId. The structure matches the SEPA2 variant except for the child type.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private FinancialInstitutionIdentificationSEPA3 finInstnId;

    public FinancialInstitutionIdentificationSEPA3 getFinInstnId() {
        return finInstnId;
    }

    public BranchAndFinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3 finInstnId) {
        this.finInstnId = finInstnId;
    }

    public BranchAndFinancialInstitutionIdentificationSEPA3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Children outside the parent's namespace or with other names get null, and finInstnId
        // keeps its previous value.
        if (parser.isParentUri(uri)) {
            if ("FinInstnId".equals(localName)) {
                if (parser.allowChild(0)) {
                    return finInstnId = new FinancialInstitutionIdentificationSEPA3();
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
