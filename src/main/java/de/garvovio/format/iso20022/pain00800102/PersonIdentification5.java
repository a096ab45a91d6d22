package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PersonIdentification5.
 */
public class PersonIdentification5 extends EbicsElement {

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
     * This list starts empty and is never null unless replaced elsewhere. Callers add entries
     * through the getter, which returns this same list.
     */
    private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);

    /**
     * Gets the value of the othrs property.
     * 
     * @return
     *     It will be empty if there is no data
     */
    public List<GenericPersonIdentification1> getOthrs() {
        return othrs;
    }

    /**
     * DtAndPlcOfBirth has index 0 and appears at most once. Othr has index 1, may repeat through
     * allowOrIsChild, and each occurrence is appended in document order.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
        EbicsElement result = null;
        if (parser.isParentUri(uri)) {
            if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
                result = this.dtAndPlcOfBirth = new DateAndPlaceOfBirth();
            } else if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
                this.othrs.add(toReturn);
                result = toReturn;
            }
        }
        return result;
    }

    /**
     * Writes the single child first and then every Othr entry, in the same order as the indices.
     * There is no mandatory check, so both may be absent.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DtAndPlcOfBirth", this.dtAndPlcOfBirth);
		ps.printElements(null, "Othr", this.othrs);
	}
}
