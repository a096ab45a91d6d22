/*
 * Models an account element with an Id child and Tp, Ccy and Nm children, built either through the
 * constructors and setters or while parsing. During parsing, createChild creates and stores a
 * fresh child object for each recognised tag and hands it back for the parser to fill. endElement
 * then runs the mandatory check, and printValue writes the four children back out in a fixed
 * order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element CashAccount16
 */
public class CashAccount16 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element Id
     */
    private AccountIdentification4Choice id;

    /**
     * Identification of CashAccount16
     */
    public AccountIdentification4Choice getId() {
        return id;
    }

    /**
     * Camt.052 element Tp
     */
    private CashAccountType2 tp;

    /**
     * Nature or use of the account
     */
    public CashAccountType2 getTp() {
        return tp;
    }

    /**
     * Sets {@link #getTp()}
     */
    public void setTp(CashAccountType2 tp) {
        this.tp = tp;
    }

    /**
     * Camt.052 element Ccy
     */
    private ActiveOrHistoricCurrencyCode ccy;

    /**
     * Account currency
     */
    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }

    /**
     * Sets {@link #getCcy()}
     */
    public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
        this.ccy = ccy;
    }

    /**
     * Camt.052 element Nm
     */
    private Max70Text nm;

    /**
     * Name of the account
     */
    public Max70Text getNm() {
        return nm;
    }

    /**
     * Sets {@link #getNm()}
     */
    public void setNm(Max70Text nm) {
        this.nm = nm;
    }

    /**
     * Creates CashAccount16 using tag/value.
     *
     * @param id the id to set
     */
    public CashAccount16(AccountIdentification4Choice id) {
        // id has no setter, so only this constructor or createChild assigns it.
        this.id = id;
    }

    /**
     * Creates CashAccount16 element.
     */
    public CashAccount16() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        // Children are matched only in the parent's namespace. An unknown name, a different
        // namespace or a rejection by allowChild returns null and leaves the matching field
        // unchanged.
        if (parser.isParentUri(uri)) {

            if ("Id".equals(name)) {
                // Id is gated with a single index and the other children with two, with 0 always
                // first; the second index rises 1, 2, 3 in the same order printValue writes them.
                if (parser.allowChild(0)) {
                    id = new AccountIdentification4Choice();
                    return id;
                }
            } else if ("Tp".equals(name)) {
                if (parser.allowChild(1)) {
                    tp = new CashAccountType2();
                    return tp;
                }
            } else if ("Ccy".equals(name)) {
                if (parser.allowChild(0, 2)) {
                    ccy = new ActiveOrHistoricCurrencyCode();
                    return ccy;
                }
            } else if ("Nm".equals(name)) {
                if (parser.allowChild(0, 3)) {
                    nm = new Max70Text();
                    return nm;
                }
            }
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes index 0, the same index Id's allowChild check uses, once all children have been
        // read.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        // Passes null as the first argument for each child, writing them in the Id, Tp, Ccy, Nm
        // order that createChild's indices follow.
        out.printElement(null, "Id", id);
        out.printElement(null, "Tp", tp);
        out.printElement(null, "Ccy", ccy);
        out.printElement(null, "Nm", nm);
    }
}
