package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Identifies a person by an optional date and place of birth and by any number of Othr entries.
 */
public class PersonIdentification5 extends EbicsElement {

	/**
	 * <p>Java class for PersonIdentification5 complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="PersonIdentification5"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;element name="DtAndPlcOfBirth" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}DateAndPlaceOfBirth" minOccurs="0"/&gt;
	 *       &lt;element name="Othr" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}GenericPersonIdentification1" maxOccurs="unbounded" minOccurs="0"/&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 *
	 */
	private static final long serialVersionUID = 1L;
	private DateAndPlaceOfBirth dtAndPlcOfBirth;

	/**
	 * Gets the value of the dtAndPlcOfBirth property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DateAndPlaceOfBirth }
	 *     
	 */
	public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
		return dtAndPlcOfBirth;
	}

	/**
	 * Sets the value of the dtAndPlcOfBirth property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DateAndPlaceOfBirth }
	 *     
	 */
	public void setDtAndPlcOfBirth(DateAndPlaceOfBirth value) {
		this.dtAndPlcOfBirth = value;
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
	 * {@link GenericPersonIdentification1 }
	 * 
	 * 
	 */
	private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);
	/**
	 * Returns the live list, which is filled during parsing and read when printing. Changes made
	 * through it show up in the output.
	 */
	public List<GenericPersonIdentification1> getOthrs() {
		return othrs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// DtAndPlcOfBirth is accepted only as the first child.
			if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) 
				return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
			// Repeated Othr elements are allowed by allowOrIsChild. Each occurrence adds a new
			// entry in document order.
			if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
				othrs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
		// An empty list means no Othr elements are written.
		ps.printElements(null, "Othr", othrs);
	}

}
