/*
 * Models the debtor agent wrapper, which holds one financial institution identification and writes
 * it as a single FinInstnId child. The nested parser starts from an empty instance. createChild
 * hands a FinInstnId element to FinancialInstitutionIdentificationSDD1.Parser, endChild stores the
 * finished child, and endElement returns the filled instance.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSDD1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private FinancialInstitutionIdentificationSDD1 finInstnId;

    /**
     * Only the nested Parser uses this constructor, and it fills finInstnId after construction.
     */
    private BranchAndFinancialInstitutionIdentificationSDD1() {}

    public BranchAndFinancialInstitutionIdentificationSDD1(FinancialInstitutionIdentificationSDD1 finInstnId) {
        this.finInstnId = finInstnId;
    }

    public FinancialInstitutionIdentificationSDD1 getFinInstnId() {
        return finInstnId;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        // Assumes finInstnId is set; it is the only child, so nothing else is printed.
        finInstnId.printOut("FinInstnId", ps);
    }

    public static class Parser extends ElementParser {
        final BranchAndFinancialInstitutionIdentificationSDD1 toReturn = new BranchAndFinancialInstitutionIdentificationSDD1();
        final String parentURI;

        public Parser(String parentURI) {
            super(0);
            this.parentURI = parentURI;
        }

        @Override
        protected ElementParser createChild(String uri, String localName, String qName)
                throws SAXException {
            // Children from another namespace, or a FinInstnId that allowChild(0) rejects, fall
            // through to the null return.
            if (parentURI.equals(uri)) {
                if ("FinInstnId".equals(localName) && allowChild(0))
                    return new FinancialInstitutionIdentificationSDD1.Parser(uri);
            }
            return null;
        }

        @Override
        protected void endChild(EbicsElement element) {
            // There is a single child slot, so every completed child is taken as the FinInstnId
            // without checking currentChild.
            toReturn.finInstnId = (FinancialInstitutionIdentificationSDD1) element;
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            // Passes slot 0, the FinInstnId, as the last mandatory child before returning the
            // built instance.
            checkLastMandatory(0);
            return toReturn;
        }
    }
}
