package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Identifies an organisation by an optional BICOrBEI and by any number of Othr entries. Both may
 * be absent.
 */
public class OrganisationIdentification4 extends EbicsElement {

	/**
	 * <p>Java class for OrganisationIdentification4 complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="OrganisationIdentification4"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;element name="BICOrBEI" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}AnyBICIdentifier" minOccurs="0"/&gt;
	 *       &lt;element name="Othr" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}GenericOrganisationIdentification1" maxOccurs="unbounded" minOccurs="0"/&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 *
	 */
	private static final long serialVersionUID = 1L;
	private AnyBICIdentifier bICOrBEI;

	/**
	 * Gets the value of the bICOrBEI property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AnyBICIdentifier }
	 *     
	 */
	public AnyBICIdentifier getBICOrBEI() {
		return bICOrBEI;
	}

	/**
	 * Sets the value of the bICOrBEI property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AnyBICIdentifier }
	 *     
	 */
	public void setBICOrBEI(AnyBICIdentifier value) {
		this.bICOrBEI = value;
	}

	/**
	 * Gets the value of the othrs property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * This is why there is not a <CODE>set</CODE> method for the othrs property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getOthrs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link GenericOrganisationIdentification1 }
	 * 
	 * 
	 */
	private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);
	/**
	 * Returns the live list, which parsing also appends to. Callers should not replace it, as
	 * printing reads this same list.
	 */
	public List<GenericOrganisationIdentification1> getOthrs() {
		return othrs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// BICOrBEI is accepted only as the first child, at position 0.
			if ("BICOrBEI".equals(localName) && parser.allowChild(0)) 
				return bICOrBEI = new AnyBICIdentifier();
			// allowOrIsChild also accepts a further Othr while already at position 1, which allows
			// repeats. Each occurrence adds a new entry in document order.
			if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
				othrs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BICOrBEI", bICOrBEI);
		// An empty list leads the print stream to write no Othr elements.
		ps.printElements(null, "Othr", othrs);
	}

}
