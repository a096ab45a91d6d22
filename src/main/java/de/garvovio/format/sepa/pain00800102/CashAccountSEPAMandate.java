/*
 * Binds a mandate cash account whose single mandatory Id uses the IBAN-or-Othr choice type rather
 * than the IBAN-only one. createChild fills id at index 0, and endElement checks that slot.
 * printValue writes the child as Id.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPAMandate extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private AccountIdentificationSEPAMandate id;

    public AccountIdentificationSEPAMandate getId() {
        return id;
    }

    public CashAccountSEPAMandate(AccountIdentificationSEPAMandate id) {
        this.id = id;
    }

    public CashAccountSEPAMandate() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName)) {
                if (parser.allowChild(0)) {
                    // The created object then decides, through its own choice wrapper, whether the
                    // account is given as an IBAN or as Othr.
                    return id = new AccountIdentificationSEPAMandate();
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
        ps.printElement(null, "Id", id);
    }

}
