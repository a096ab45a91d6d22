package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Only NbOfNtries is mandatory here, and Sum may be left out.
 */
public class NumberAndSumOfTransactions1 extends EbicsElement {

	/**
	 * <p>Java class for NumberAndSumOfTransactions1 complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="NumberAndSumOfTransactions1"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;element name="NbOfNtries" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}Max15NumericText"/&gt;
	 *       &lt;element name="Sum" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}DecimalNumber" minOccurs="0"/&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	private static final long serialVersionUID = 1L;
	private Max15NumericText nbOfNtries;
	private DecimalNumber sum;

	/**
	 * Gets the value of the nbOfNtries property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Max15NumericText }
	 *     
	 */
	public Max15NumericText getNbOfNtries() {
		return nbOfNtries;
	}

	/**
	 * Sets the value of the nbOfNtries property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Max15NumericText }
	 *     
	 */
	public void setNbOfNtries(Max15NumericText value) {
		this.nbOfNtries = value;
	}

	/**
	 * Gets the value of the sum property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DecimalNumber }
	 *     
	 */
	public DecimalNumber getSum() {
		return sum;
	}

	/**
	 * Sets the value of the sum property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DecimalNumber }
	 *     
	 */
	public void setSum(DecimalNumber value) {
		this.sum = value;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// NbOfNtries must come first, at position 0.
			if ("NbOfNtries".equals(localName) && parser.allowChild(0)) 
				return nbOfNtries = new Max15NumericText();
			// The -1 lets Sum follow NbOfNtries directly as an optional element at position 1. A
			// second Sum, or a Sum before NbOfNtries, is not accepted by this check.
			if ("Sum".equals(localName) && parser.allowChild(-1, 1)) 
				return sum = new DecimalNumber();
		}
		// Unknown names, or names from another namespace, return null and are not taken as
		// children of this element.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Elements are printed in schema order. A null Sum is passed through to the print stream
		// like any other field.
		ps.printElement(null, "NbOfNtries", nbOfNtries);
		ps.printElement(null, "Sum", sum);
	}

}
