package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für TaxCharges2 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="TaxCharges2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max35Text" minOccurs="0"/>
 *         &lt;element name="Rate" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}PercentageRate" minOccurs="0"/>
 *         &lt;element name="Amt" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}ActiveOrHistoricCurrencyAndAmount" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class TaxCharges2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;

	/**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setId(Max35Text value) {
        this.id = value;
    }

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

    private ActiveOrHistoricCurrencyAndAmount amt;

	/**
     * Ruft den Wert der amt-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    /**
     * Legt den Wert der amt-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public void setAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.amt = value;
    }

	/**
	 * Slots are Id 0, Rate 1, Amt 2, all optional and each accepted at most once.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			}
			if ("Rate".equals(localName) && parser.allowChild(-1, 1)) {
				return rate = new PercentageRate();
			}
			// allowChild(-1, 2) accepts Amt after Id, after Rate, or as the first child.
			if ("Amt".equals(localName) && parser.allowChild(-1, 2)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		// There is no endElement, so an empty TaxCharges2 passes.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order must match the slot numbers, or the output XML is rejected on reparse.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "Amt", amt);
	}

}
