package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Interest details for an account. Children are matched in schema order: Tp, Rate, FrToDt, Rsn,
 * Tax. The numbers passed to the parser are the positions in that order.
 */
public class AccountInterest4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    // InterestType1Choice; 0, 1
    private InterestType1Choice tp;

    /**
     * Gets the value of the tp property.
     * 
     * @return
     *     possible object is
     *     {@link InterestType1Choice }
     *     
     */
    public InterestType1Choice getTp() {
        return tp;
    }

    /**
     * Sets the value of the tp property.
     * 
     * @param value
     *     allowed object is
     *     {@link InterestType1Choice }
     *     
     */
    // InterestType1Choice; 0, 1
    public void setTp(InterestType1Choice value) {
        this.tp = value;
    }

    // List<Rate4>; 0, 2
    private List<Rate4> rates = new ArrayList<Rate4>(0);

    // List<Rate4>; 0, 2
    public List<Rate4> getRates() {
        return rates;
    }

    // DateTimePeriod1; 0, 1
    private DateTimePeriod1 frToDt;

    /**
     * Gets the value of the frToDt property.
     * 
     * @return
     *     possible object is
     *     {@link DateTimePeriod1 }
     *     
     */
    public DateTimePeriod1 getFrToDt() {
        return frToDt;
    }

    /**
     * Sets the value of the frToDt property.
     * 
     * @param value
     *     allowed object is
     *     {@link DateTimePeriod1 }
     *     
     */
    // DateTimePeriod1; 0, 1
    public void setFrToDt(DateTimePeriod1 value) {
        this.frToDt = value;
    }

    // Max35Text; 0, 1
    private Max35Text rsn;

    /**
     * Gets the value of the rsn property.
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getRsn() {
        return rsn;
    }

    /**
     * Sets the value of the rsn property.
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    // Max35Text; 0, 1
    public void setRsn(Max35Text value) {
        this.rsn = value;
    }

    // TaxCharges2; 0, 1
    private TaxCharges2 tax;

    /**
     * Gets the value of the tax property.
     * 
     * @return
     *     possible object is
     *     {@link TaxCharges2 }
     *     
     */
    public TaxCharges2 getTax() {
        return tax;
    }

    /**
     * Sets the value of the tax property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxCharges2 }
     *     
     */
    // TaxCharges2; 0, 1
    public void setTax(TaxCharges2 value) {
        this.tax = value;
    }

    public AccountInterest4() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Tp is position 0, so it is accepted only before any later sibling.
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return (tp = new InterestType1Choice());
            }
            else if ("Rate".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                // Each Rate tag adds a new entry rather than replacing an earlier one.
                Rate4 toReturn = new Rate4();
                rates.add(toReturn);
                return toReturn;
            }
            else if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
                return (frToDt = new DateTimePeriod1());
            }
            else if ("Rsn".equals(localName) && parser.allowChild(-1, 3)) {
                return (rsn = new Max35Text());
            }
            else if ("Tax".equals(localName) && parser.allowChild(-1, 4)) {
                return (tax = new TaxCharges2());
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The print order must match the parse order, or the printed output would not parse back.
        ps.printElement(null, "Tp", tp);
        ps.printElements(null, "Rate", rates);
        ps.printElement(null, "FrToDt", frToDt);
        ps.printElement(null, "Rsn", rsn);
        ps.printElement(null, "Tax", tax);
    }

}
