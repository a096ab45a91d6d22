/*
 * Identifies a financial institution by its BIC alone. The BIC is printed as a BIC string element
 * and read back by a package-private parser, which the branch wrapper in this package creates.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSDD1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private String bic;

    /**
     * Parser only; bic is filled when the BIC child ends.
     */
    private FinancialInstitutionIdentificationSDD1() {}

    public FinancialInstitutionIdentificationSDD1(String bic) {
        this.bic = bic;
    }

    public String getBic() {
        return bic;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        // This class writes the BIC as plain text and does not check its format.
        ps.printStringElement("BIC", bic);
    }

    /**
     * Package-private, so only classes in this package, such as the debtor agent wrapper, can
     * create it.
     */
    static class Parser extends ElementParser {
        final FinancialInstitutionIdentificationSDD1 toReturn = new FinancialInstitutionIdentificationSDD1();
        final String parentURI;

        Parser(String parentURI) {
            super(0);
            this.parentURI = parentURI;
        }

        @Override
        protected ElementParser createChild(String uri, String localName, String qName)
                throws SAXException {
            if (parentURI.equals(uri)) {
                if ("BIC".equals(localName) && allowChild(0))
                    return new SimpleStringElement().createParser();
            }
            return null;
        }

        @Override
        protected void endChild(EbicsElement element) {
            toReturn.bic = ((SimpleStringElement) element).getValue();
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            // The BIC is the sole child and is passed as the mandatory one.
            checkLastMandatory(0);
            return toReturn;
        }
    }

}
