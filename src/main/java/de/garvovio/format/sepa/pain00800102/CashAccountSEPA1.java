/*
 * Binds a cash account with a mandatory Id at index 0 and an optional Ccy at index 1. createChild
 * stores whichever child is named, and endElement asks the parser to check index 0. printValue
 * writes Id and then Ccy, in index order. Id is set only by the constructor or by parsing, while
 * Ccy also has a setter.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private AccountIdentificationSEPA id;

    public AccountIdentificationSEPA getId() {
        return id;
    }

    private ActiveOrHistoricCurrencyCode ccy;

    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }

    public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
        this.ccy = ccy;
    }

    public CashAccountSEPA1(AccountIdentificationSEPA id) {
        this.id = id;
    }

    public CashAccountSEPA1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName)) {
                if (parser.allowChild(0)) {
                    return id = new AccountIdentificationSEPA();
                }
            }
            // Ccy uses the three-letter pattern type, so its value is checked when that child
            // element ends.
            if ("Ccy".equals(localName)) {
                if (parser.allowChild(1)) {
                    return ccy = new ActiveOrHistoricCurrencyCode();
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
        ps.printElement(null, "Ccy", ccy);
    }

}
