package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds a name and a postal address, both mandatory in the schema. Fields are set only through the
 * constructor or while parsing, as there are no setters.
 */
public class NameAndAddress10 extends EbicsElement {

	/**
	 * <p>Java class for NameAndAddress10 complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="NameAndAddress10"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;element name="Nm" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}Max140Text"/&gt;
	 *       &lt;element name="Adr" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}PostalAddress6"/&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 *
	 */
	private static final long serialVersionUID = 1L;
	private Max140Text nm;
	private PostalAddress6 adr;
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
	 * Gets the value of the adr property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PostalAddress6 }
	 *     
	 */
	public PostalAddress6 getAdr() {
		return adr;
	}

	/**
	 * Creates the element with the given nm and adr values.
	 */
	public NameAndAddress10(Max140Text nm, PostalAddress6 adr) {
		super();
		this.nm = nm;
		this.adr = adr;
	}

	public NameAndAddress10() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Child positions follow the schema sequence: Nm is position 0 and Adr is position 1.
			// Changing these indexes changes which element orders the parser accepts.
			if ("Nm".equals(localName) && parser.allowChild(0)) 
				return nm = new Max140Text();
			if ("Adr".equals(localName) && parser.allowChild(1)) 
				return adr = new PostalAddress6();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails the parse unless the last mandatory position, Adr at index 1, was reached. A
		// missing Adr is therefore reported here rather than when printing.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order must match the schema sequence, Nm before Adr, or the printed XML would not
		// validate.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Adr", adr);
	}

}
