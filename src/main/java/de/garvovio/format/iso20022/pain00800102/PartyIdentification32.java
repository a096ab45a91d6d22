package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PartyIdentification32.
 */
public class PartyIdentification32 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * All five children are optional here, and this class has no endElement check. Any of these
	 * fields may be null after parsing.
	 */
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

    /**
     * Builds the child object for an element the parser meets inside PartyIdentification32, and
     * returns null for any name or namespace not handled here. Each accepted child also becomes
     * the stored field, so a repeated element replaces the earlier one.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        EbicsElement result = null;
        if (parser.isParentUri(uri)) {
            // Nm uses allowChild with one index, and the later children pass -1 as a first
            // argument. The exact rule lives in ElementParser; the indices 0 to 4 follow the order
            // in which printValue writes the children.
            if ("Nm".equals(localName) && parser.allowChild(0)) {
                result = this.nm = new Max140Text();
            } else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
                result = this.pstlAdr = new PostalAddress6();
            } else if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
                result = this.id = new Party6Choice();
            } else if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
                result = this.ctryOfRes = new CountryCode();
            } else if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
                result = this.ctctDtls = new ContactDetails2();
            }
        }
        return result;
    }
    
    /**
     * Writes the children in the same order that createChild indexes them, 0 to 4. Keep both lists
     * in step when adding or moving a child.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "CtryOfRes", this.ctryOfRes);
		ps.printElement(null, "CtctDtls", this.ctctDtls);
	}

}
