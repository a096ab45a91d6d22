/*
 * Holds an account identification and a currency code, and maps them to and from the Id and Ccy
 * child elements. While parsing, createChild creates each child, stores it in its field and
 * returns it when its local name and namespace match and the parser's allowChild check passes.
 * endElement then calls checkLastMandatory, and printValue writes Id before Ccy.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountForAction1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private AccountIdentification4Choice id;
    private ActiveCurrencyCode ccy;

    public AccountIdentification4Choice getId() {
        return id;
    }

    public ActiveCurrencyCode getCcy() {
        return ccy;
    }

    public AccountForAction1(AccountIdentification4Choice id, ActiveCurrencyCode ccy) {
        this.id = id;
        this.ccy = ccy;
    }

    public AccountForAction1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Children outside the parent namespace return null, and so do names other than Id and
        // Ccy.
        if (parser.isParentUri(uri)) {
        	if ("Id".equals(localName) && parser.allowChild(0))
        		return id = new AccountIdentification4Choice();
        	if ("Ccy".equals(localName) && parser.allowChild(1))
        		return ccy = new ActiveCurrencyCode();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
    	// Index 1 is the same index that Ccy passes to allowChild.
    	parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Ccy", ccy);
    }
 
}
