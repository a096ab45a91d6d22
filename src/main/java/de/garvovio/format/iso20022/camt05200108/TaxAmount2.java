package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für TaxAmount2 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="TaxAmount2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rate" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}PercentageRate" minOccurs="0"/>
 *         &lt;element name="TaxblBaseAmt" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}ActiveOrHistoricCurrencyAndAmount" minOccurs="0"/>
 *         &lt;element name="TtlAmt" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}ActiveOrHistoricCurrencyAndAmount" minOccurs="0"/>
 *         &lt;element name="Dtls" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}TaxRecordDetails2" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class TaxAmount2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private PercentageRate rate;

	/**
     * Ruft den Wert der rate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PercentageRate }
     *     
     */
    public PercentageRate getRate() {
        return rate;
    }

    /**
     * Legt den Wert der rate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PercentageRate }
     *     
     */
    public void setRate(PercentageRate value) {
        this.rate = value;
    }

    private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;

	/**
     * Ruft den Wert der taxblBaseAmt-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
        return taxblBaseAmt;
    }

    /**
     * Legt den Wert der taxblBaseAmt-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.taxblBaseAmt = value;
    }

    private ActiveOrHistoricCurrencyAndAmount ttlAmt;

	/**
     * Ruft den Wert der ttlAmt-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
        return ttlAmt;
    }

    /**
     * Legt den Wert der ttlAmt-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.ttlAmt = value;
    }

    /**
     * The double s comes from pluralising Dtls; the list is live and has no setter.
     */
    private List<TaxRecordDetails2> dtlss = new ArrayList<TaxRecordDetails2>(0);

    /**
     * Gets the value of the dtlss property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the dtls property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDtlss().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaxRecordDetails2 }
     * 
     * 
     */
    public List<TaxRecordDetails2> getDtlss() {
        return dtlss;
    }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Slots run Rate 0, TaxblBaseAmt 1, TtlAmt 2, Dtls 3, in schema order; all are optional.
		if (parser.isParentUri(uri)) {
			if ("Rate".equals(localName) && parser.allowChild(0)) {
				return rate = new PercentageRate();
			}
			if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			// Repeated Dtls entries reuse slot 3, each appending a new TaxRecordDetails2.
			if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TaxRecordDetails2 toReturn = new TaxRecordDetails2();
				dtlss.add(toReturn);
				return toReturn;
			}
		}
		// No endElement override: an empty TaxAmount2 is valid.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order matches the slot order the parser checks.
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
		ps.printElement(null, "TtlAmt", ttlAmt);
		ps.printElements(null, "Dtls", dtlss);
	}

}
