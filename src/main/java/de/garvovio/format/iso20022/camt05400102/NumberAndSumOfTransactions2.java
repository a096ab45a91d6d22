package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Same as NumberAndSumOfTransactions1, with an optional net amount and credit or debit indicator
 * added. Only NbOfNtries is mandatory.
 */
public class NumberAndSumOfTransactions2 extends EbicsElement {

	/**
	 * <p>Java class for NumberAndSumOfTransactions2 complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="NumberAndSumOfTransactions2"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;element name="NbOfNtries" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}Max15NumericText"/&gt;
	 *       &lt;element name="Sum" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}DecimalNumber" minOccurs="0"/&gt;
	 *       &lt;element name="TtlNetNtryAmt" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}DecimalNumber" minOccurs="0"/&gt;
	 *       &lt;element name="CdtDbtInd" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}CreditDebitCode" minOccurs="0"/&gt;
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
	private DecimalNumber ttlNetNtryAmt;
	private CreditDebitCode cdtDbtInd;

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

	/**
	 * Gets the value of the ttlNetNtryAmt property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DecimalNumber }
	 *     
	 */
	public DecimalNumber getTtlNetNtryAmt() {
		return ttlNetNtryAmt;
	}

	/**
	 * Sets the value of the ttlNetNtryAmt property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DecimalNumber }
	 *     
	 */
	public void setTtlNetNtryAmt(DecimalNumber value) {
		this.ttlNetNtryAmt = value;
	}

	/**
	 * Gets the value of the cdtDbtInd property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CreditDebitCode }
	 *     
	 */
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	/**
	 * Sets the value of the cdtDbtInd property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CreditDebitCode }
	 *     
	 */
	public void setCdtDbtInd(CreditDebitCode value) {
		this.cdtDbtInd = value;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// NbOfNtries is position 0 and must come first.
			if ("NbOfNtries".equals(localName) && parser.allowChild(0)) 
				return nbOfNtries = new Max15NumericText();
			// Sum, TtlNetNtryAmt and CdtDbtInd are optional at positions 1 to 3. Any of them may
			// be skipped, but each may only appear in ascending position order. For example,
			// CdtDbtInd may follow NbOfNtries directly, but Sum may not follow CdtDbtInd.
			if ("Sum".equals(localName) && parser.allowChild(-1, 1)) 
				return sum = new DecimalNumber();
			if ("TtlNetNtryAmt".equals(localName) && parser.allowChild(-1, 2)) 
				return ttlNetNtryAmt = new DecimalNumber();
			if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 3)) 
				return cdtDbtInd = new CreditDebitCode();
		}
		// There is no endElement override, so the last mandatory position is not checked here.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Print order must stay NbOfNtries, Sum, TtlNetNtryAmt, CdtDbtInd to match the schema
		// sequence.
		ps.printElement(null, "NbOfNtries", nbOfNtries);
		ps.printElement(null, "Sum", sum);
		ps.printElement(null, "TtlNetNtryAmt", ttlNetNtryAmt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
	}

}
