/*
 * Represents an account element with children Id, Tp, Ccy and Nm, filled during SAX parsing by
 * createChild and written back in the same order by printValue. Id has no setter, so outside
 * parsing it comes only from the one-argument constructor. At the element's end the parser is
 * asked to check position 0, the slot Id is registered under. The other three fields have getters
 * and setters.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for CashAccount24 complex type.
 */
public class CashAccount24
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;

    private AccountIdentification4Choice id;
    private CashAccountType2Choice tp;
    private ActiveOrHistoricCurrencyCode ccy;
    private Max70Text nm;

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
     * Sets only Id; Tp, Ccy and Nm stay null until their setters are called.
     */
    public CashAccount24(AccountIdentification4Choice id) {
        this.id = id;
    }

    public CashAccount24() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        // Children in another namespace never match and fall through to null.
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName)&&parser.allowChild(0)) {
                return this.id = new AccountIdentification4Choice();
            }
            // The position arguments differ: Id and Tp pass a single index, while Ccy and Nm pass
            // 0 plus their own index. The parser's allowChild decides from these values whether
            // the name may appear at this point.
            if ("Tp".equals(localName)&&parser.allowChild(1)) {
                return this.tp = new CashAccountType2Choice();
            }
            if ("Ccy".equals(localName)&&parser.allowChild(0, 2)) {
                return this.ccy = new ActiveOrHistoricCurrencyCode();
            }
            if ("Nm".equals(localName)&&parser.allowChild(0, 3)) {
                return this.nm = new Max70Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Index 0 here is the one passed for Id in createChild.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The order of these calls is the order in which elements are written, and it follows the
        // positions used in createChild.
        ps.printElement(null, "Id", this.id);
        ps.printElement(null, "Tp", this.tp);
        ps.printElement(null, "Ccy", this.ccy);
        ps.printElement(null, "Nm", this.nm);
    }

}
