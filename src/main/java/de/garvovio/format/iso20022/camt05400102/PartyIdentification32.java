package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Party details in which all five children are optional. An empty element is therefore valid, and
 * no endElement check is made.
 */
public class PartyIdentification32 extends EbicsElement {

	/**
	 * <p>Java class for PartyIdentification32 complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="PartyIdentification32"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;element name="Nm" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}Max140Text" minOccurs="0"/&gt;
	 *       &lt;element name="PstlAdr" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}PostalAddress6" minOccurs="0"/&gt;
	 *       &lt;element name="Id" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}Party6Choice" minOccurs="0"/&gt;
	 *       &lt;element name="CtryOfRes" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}CountryCode" minOccurs="0"/&gt;
	 *       &lt;element name="CtctDtls" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}ContactDetails2" minOccurs="0"/&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	private static final long serialVersionUID = 1L;
	private Max140Text nm;
	private PostalAddress6 pstlAdr;
	private Party6Choice id;
	private CountryCode ctryOfRes;
	private ContactDetails2 ctctDtls;

	/**
	 * Gets the value of the nm property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Max140Text }
	 *     
	 */
	public Max140Text getNm() {
		return nm;
	}

	/**
	 * Sets the value of the nm property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Max140Text }
	 *     
	 */
	public void setNm(Max140Text value) {
		this.nm = value;
	}

	/**
	 * Gets the value of the pstlAdr property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PostalAddress6 }
	 *     
	 */
	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}

	/**
	 * Sets the value of the pstlAdr property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PostalAddress6 }
	 *     
	 */
	public void setPstlAdr(PostalAddress6 value) {
		this.pstlAdr = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Party6Choice }
	 *     
	 */
	public Party6Choice getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Party6Choice }
	 *     
	 */
	public void setId(Party6Choice value) {
		this.id = value;
	}

	/**
	 * Gets the value of the ctryOfRes property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CountryCode }
	 *     
	 */
	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}

	/**
	 * Sets the value of the ctryOfRes property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CountryCode }
	 *     
	 */
	public void setCtryOfRes(CountryCode value) {
		this.ctryOfRes = value;
	}

	/**
	 * Gets the value of the ctctDtls property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ContactDetails2 }
	 *     
	 */
	public ContactDetails2 getCtctDtls() {
		return ctctDtls;
	}

	/**
	 * Sets the value of the ctctDtls property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ContactDetails2 }
	 *     
	 */
	public void setCtctDtls(ContactDetails2 value) {
		this.ctctDtls = value;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Nm is position 0 and the remaining children take positions 1 to 4. With -1 each
			// optional child may be skipped, but the order must stay ascending.
			if ("Nm".equals(localName) && parser.allowChild(0)) 
				return nm = new Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) 
				return pstlAdr = new PostalAddress6();
			if ("Id".equals(localName) && parser.allowChild(-1, 2)) 
				return id = new Party6Choice();
			if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) 
				return ctryOfRes = new CountryCode();
			if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) 
				return ctctDtls = new ContactDetails2();
		}
		// Unknown or foreign-namespace children return null.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Print order mirrors the schema sequence. Reordering these lines would produce XML that
		// does not validate.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtryOfRes", ctryOfRes);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}

}
