/*
 * Represents an account element like the neighbouring CashAccount24, with two more children, Ownr
 * and Svcr, for six in all: Id, Tp, Ccy, Nm, Ownr and Svcr. createChild builds each child object
 * as the parser reaches it and stores it in the matching field, and printValue writes the fields
 * back in that fixed order. Id has no setter, so it is filled only by parsing or by the
 * one-argument constructor. endElement has the parser check the slot at position 0.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for CashAccount25 complex type.
 */
public class CashAccount25
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;

    private AccountIdentification4Choice id;
    private CashAccountType2Choice tp;
    private ActiveOrHistoricCurrencyCode ccy;
    private Max70Text nm;
    private PartyIdentification43 ownr;
    private BranchAndFinancialInstitutionIdentification5 svcr;

    /**
     * @return
     *     possible object is
     *     {@link AccountIdentification4Choice }
     *     
     */
    public AccountIdentification4Choice getId() {
        return id;
    }

    /**
     * @return
     *     possible object is
     *     {@link CashAccountType2Choice }
     *     
     */
    public CashAccountType2Choice getTp() {
        return tp;
    }

    /**
     * @param tp
     *     allowed object is
     *     {@link CashAccountType2Choice }
     *     
     */
    public void setTp(CashAccountType2Choice tp) {
        this.tp = tp;
    }

    /**
     * @return
     *     possible object is
     *     {@link ActiveOrHistoricCurrencyCode }
     *     
     */
    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }

    /**
     * @param ccy
     *     allowed object is
     *     {@link ActiveOrHistoricCurrencyCode }
     *     
     */
    public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
        this.ccy = ccy;
    }

    /**
     * @return
     *     possible object is
     *     {@link Max70Text }
     *     
     */
    public Max70Text getNm() {
        return nm;
    }

    /**
     * @param nm
     *     allowed object is
     *     {@link Max70Text }
     *     
     */
    public void setNm(Max70Text nm) {
        this.nm = nm;
    }

    /**
     * @return
     *     possible object is
     *     {@link PartyIdentification43 }
     *     
     */
    public PartyIdentification43 getOwnr() {
        return ownr;
    }

    /**
     * @param ownr
     *     allowed object is
     *     {@link PartyIdentification43 }
     *     
     */
    public void setOwnr(PartyIdentification43 ownr) {
        this.ownr = ownr;
    }

    /**
     * @return
     *     possible object is
     *     {@link BranchAndFinancialInstitutionIdentification5 }
     *     
     */
    public BranchAndFinancialInstitutionIdentification5 getSvcr() {
        return svcr;
    }

    /**
     * @param svcr
     *     allowed object is
     *     {@link BranchAndFinancialInstitutionIdentification5 }
     *     
     */
    public void setSvcr(BranchAndFinancialInstitutionIdentification5 svcr) {
        this.svcr = svcr;
    }

    /**
     * Leaves the other five fields null; each can be filled with its setter afterwards.
     */
    public CashAccount25(AccountIdentification4Choice id) {
        this.id = id;
    }

    public CashAccount25() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        // Only children whose namespace the parser reports as the parent's are considered;
        // anything else returns null.
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName)&&parser.allowChild(0)) {
                return this.id = new AccountIdentification4Choice();
            }
            // Tp passes the single index 1, while Ccy, Nm, Ownr and Svcr pass 0 followed by their
            // index, 2 to 5. The parser's allowChild uses these values to judge whether each name
            // is allowed where it appears.
            if ("Tp".equals(localName)&&parser.allowChild(1)) {
                return this.tp = new CashAccountType2Choice();
            }
            if ("Ccy".equals(localName)&&parser.allowChild(0, 2)) {
                return this.ccy = new ActiveOrHistoricCurrencyCode();
            }
            if ("Nm".equals(localName)&&parser.allowChild(0, 3)) {
                return this.nm = new Max70Text();
            }
            // Ownr and Svcr continue the position scheme of CashAccount24 with indices 4 and 5, so
            // each new child needs both an index here and a matching printElement call in
            // printValue.
            if ("Ownr".equals(localName)&&parser.allowChild(0, 4)) {
                return this.ownr = new PartyIdentification43();
            }
            if ("Svcr".equals(localName)&&parser.allowChild(0, 5)) {
                return this.svcr = new BranchAndFinancialInstitutionIdentification5();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Position 0 is the index given to Id in createChild.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The call order sets the element order in the output; reordering these would write
        // children away from the positions createChild expects when the result is parsed again.
        ps.printElement(null, "Id", this.id);
        ps.printElement(null, "Tp", this.tp);
        ps.printElement(null, "Ccy", this.ccy);
        ps.printElement(null, "Nm", this.nm);
        ps.printElement(null, "Ownr", this.ownr);
        ps.printElement(null, "Svcr", this.svcr);
    }

}
