/*
 * Binds a cash account that holds only the mandatory Id child. Parsing fills id through
 * createChild at index 0, and endElement asks the parser to check that slot. printValue writes it
 * back as Id. Unlike CashAccountSEPA1, it has no Ccy child.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private AccountIdentificationSEPA id;

    public AccountIdentificationSEPA getId() {
        return id;
    }

    public CashAccountSEPA2(AccountIdentificationSEPA id) {
        this.id = id;
    }

    public CashAccountSEPA2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Any other child, including Ccy, returns null here.
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName)) {
                if (parser.allowChild(0)) {
                    return id = new AccountIdentificationSEPA();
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
