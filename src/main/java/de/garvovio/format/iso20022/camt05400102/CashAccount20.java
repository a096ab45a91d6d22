package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element CashAccount20
 */
public class CashAccount20 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element Id
     */
    private AccountIdentification4Choice id;

    /**
     * Unique and unambiguous identification for the account between the account owner and the account servicer
     */
    public AccountIdentification4Choice getId() {
        // The id has no setter and is set only by the constructor or by parsing.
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
     * Identification of the currency in which the account is held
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
     * Camt.052 element Ownr
     */
    private PartyIdentification32 ownr;

    /**
     * Party that legally owns the account
     */
    public PartyIdentification32 getOwnr() {
        return ownr;
    }

    /**
     * Sets {@link #getOwnr()}
     */
    public void setOwnr(PartyIdentification32 ownr) {
        this.ownr = ownr;
    }

    /**
     * Camt.052 element Svcr
     */
    private BranchAndFinancialInstitutionIdentification4 svcr;

    /**
     * Branch, if any, servicing the account
     */
    public BranchAndFinancialInstitutionIdentification4 getSvcr() {
        return svcr;
    }

    /**
     * Sets {@link #getSvcr()}
     */
    public void setSvcr(BranchAndFinancialInstitutionIdentification4 svcr) {
        this.svcr = svcr;
    }

    /**
     * Creates CashAccount20 using tag/value.
     *
     * @param id the id to set
     */
    public CashAccount20(AccountIdentification4Choice id) {
        // The id is stored as given, without a null check; printValue writes whatever is held.
        this.id = id;
    }

    /**
     * Creates CashAccount20 element.
     */
    public CashAccount20() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        // Only children in the parent's namespace are matched; any other URI goes straight to the
        // null return.
        if (parser.isParentUri(uri)) {

            if ("Id".equals(name)) {
                // Id is the only child with a single-argument allowChild call. It is tied to slot
                // 0, the mandatory slot checked in endElement.
                if (parser.allowChild(0)) {
                    id = new AccountIdentification4Choice();
                    return id;
                }
            } else if ("Tp".equals(name)) {
                // Tp directly follows Id in slot 1, while Ccy, Nm, Ownr and Svcr start from 0, so
                // any optional child may be skipped.
                if (parser.allowChild(1)) {
                    tp = new CashAccountType2();
                    return tp;
                }
            } else if ("Ccy".equals(name)) {
                // Ccy takes slot 2. A sequence of Id, Nm, Ccy is refused at Ccy, because Nm's slot
                // 3 has already been passed.
                if (parser.allowChild(0, 2)) {
                    ccy = new ActiveOrHistoricCurrencyCode();
                    return ccy;
                }
            } else if ("Nm".equals(name)) {
                if (parser.allowChild(0, 3)) {
                    nm = new Max70Text();
                    return nm;
                }
            } else if ("Ownr".equals(name)) {
                // For example, Id followed by Ownr is accepted. Once Ownr has been read, an
                // earlier-slot child such as Ccy is refused.
                if (parser.allowChild(0, 4)) {
                    ownr = new PartyIdentification32();
                    return ownr;
                }
            } else if ("Svcr".equals(name)) {
                // Svcr has the last slot, 5, so once Svcr has been read, no other child of this
                // element is accepted.
                if (parser.allowChild(0, 5)) {
                    svcr = new BranchAndFinancialInstitutionIdentification4();
                    return svcr;
                }
            }
        }

        // Reached for unknown names and for known names the parser refuses at this position; no
        // field changes in that case.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Only Id is checked when the element closes; a CashAccount20 holding just Id is complete.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        // The output order Id, Tp, Ccy, Nm, Ownr, Svcr matches slots 0 to 5, so anything this
        // class writes can be parsed again.
        out.printElement(null, "Id", id);
        out.printElement(null, "Tp", tp);
        out.printElement(null, "Ccy", ccy);
        out.printElement(null, "Nm", nm);
        out.printElement(null, "Ownr", ownr);
        out.printElement(null, "Svcr", svcr);
    }
}
