/*
 * Binds an account identification element that holds exactly one IBAN child. While parsing,
 * createChild builds the IBAN object and keeps it in the field, and endElement asks the parser to
 * check the mandatory slot 0. printValue writes the same IBAN back out.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private IBAN2007Identifier iBAN;

    public IBAN2007Identifier getIBAN() {
        return iBAN;
    }

    public AccountIdentificationSEPA(IBAN2007Identifier iBAN) {
        this.iBAN = iBAN;
    }

    public AccountIdentificationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Only children named IBAN in the parent's namespace are accepted. Any other child yields
        // null and is not stored here.
        if (parser.isParentUri(uri)) {
            if ("IBAN".equals(localName)) {
                if (parser.allowChild(0)) {
                    return iBAN = new IBAN2007Identifier();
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
        ps.printElement(null, "IBAN", iBAN);
    }

}
