package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * {@link Camt05400108.PrePdAcct} Information related to a pre-paid account.
 */
public class CashAccount38 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * {@link #getId()} Unique and unambiguous identification for the account between the account owner and the account servicer.
     */
    private AccountIdentification4Choice id;
    /**
     * {@link #getTp()} Specifies the nature, or use of the account.
     */
    private CashAccountType2Choice tp;
    /**
     * {@link #getCcy()} Identification of the currency in which the account is held.
     */
    private ActiveOrHistoricCurrencyCode ccy;
    /**
     * {@link #getNm()} Name of the account, as assigned by the account servicing institution.
     */
    private Max70Text nm;
    /**
     * {@link #getPrxy()} Identification of an alias.
     */
    private ProxyAccountIdentification1 prxy;


    /**
     * Leaves every field null; id gets a value only when createChild meets an Id child, since
     * there is no setter for it.
     */
    public CashAccount38() {
    }

    /**
     * Id is the only mandatory child, so the constructor takes it and there is no setter for it.
     */
    public CashAccount38(AccountIdentification4Choice Id) {
        id = Id;
    }

    public AccountIdentification4Choice getId() {
        return id;
    }

    public CashAccountType2Choice getTp() {
        return tp;
    }

    public void setTp(CashAccountType2Choice value) {
        this.tp = value;
    }

    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }

    public void setCcy(ActiveOrHistoricCurrencyCode value) {
        this.ccy = value;
    }

    public Max70Text getNm() {
        return nm;
    }

    public void setNm(Max70Text value) {
        this.nm = value;
    }

    public ProxyAccountIdentification1 getPrxy() {
        return prxy;
    }

    public void setPrxy(ProxyAccountIdentification1 value) {
        this.prxy = value;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
            String qName) throws SAXException {
        // A child from another namespace or with an unknown name gives null. The positions passed
        // to allowChild are Id 0, Tp 1, Ccy 2, Nm 3 and Prxy 4, and they must stay in step with
        // the order printValue writes.
        if (parser.isParentUri(parentUri)) {
            if ("Id".equals(name) && parser.allowChild(0)) {
                // Each accepted child is stored in its field before it is returned, so the getters
                // return the same object the parser goes on to fill.
                return id = new AccountIdentification4Choice();
            } else if ("Tp".equals(name) && parser.allowChild(1)) {
                return tp = new CashAccountType2Choice();
            } else if ("Ccy".equals(name) && parser.allowChild(0, 2)) {
                return ccy = new ActiveOrHistoricCurrencyCode();
            } else if ("Nm".equals(name) && parser.allowChild(0, 3)) {
                return nm = new Max70Text();
            } else if ("Prxy".equals(name) && parser.allowChild(0, 4)) {
                return prxy = new ProxyAccountIdentification1();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Fails the parse when the element closes without its Id.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream printer) {
        // Keep this order in step with the positions in createChild so output follows schema
        // order.
        printer.printElement(null, "Id", id);
        printer.printElement(null, "Tp", tp);
        printer.printElement(null, "Ccy", ccy);
        printer.printElement(null, "Nm", nm);
        printer.printElement(null, "Prxy", prxy);
    }
}
