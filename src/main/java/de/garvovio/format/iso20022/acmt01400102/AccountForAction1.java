/*
 * Represents an account given by identifier and currency, and both are required. For output the
 * two-argument constructor sets them. When parsing, createChild fills the same fields and
 * endElement checks the sequence up to the currency.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountForAction1
    extends EbicsElement
{

    private final static long serialVersionUID = 1L;

    private AccountIdentification4Choice id;

    public AccountIdentification4Choice getId() {
        return this.id;
    }

    private ActiveCurrencyCode ccy;

    public ActiveCurrencyCode getCcy() {
        return this.ccy;
    }

    public AccountForAction1(AccountIdentification4Choice id, ActiveCurrencyCode ccy) {
        this.id = id;
        this.ccy = ccy;
    }

    public AccountForAction1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        if (parser.isParentUri(uri)) {
            // Indexes 0 and 1 follow the print order: Id, then Ccy.
            if ("Id".equals(localName)&&parser.allowChild(0)) {
                return this.id = new AccountIdentification4Choice();
            }
            if ("Ccy".equals(localName)&&parser.allowChild(1)) {
                return this.ccy = new ActiveCurrencyCode();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // 1 is the index of Ccy, the last mandatory child, so the check covers both Id and Ccy
        // once the element closes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", this.id);
        ps.printElement(null, "Ccy", this.ccy);
    }

}
