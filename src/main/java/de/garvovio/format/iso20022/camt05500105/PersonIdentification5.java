package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Unique and unambiguous way to identify a person.
 * 
 */
public class PersonIdentification5
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;
    /**
     * Date and place of birth of the person being identified.
     * (Optional)
     * 
     */
    private DateAndPlaceOfBirth dtAndPlcOfBirth;

    /**
     * Date and place of birth of the person being identified.
     * (Optional)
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
     * Date and place of birth of the person being identified.
     * (Optional)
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
     * Unique and unambiguous identification of a person, eg, passport
     * <p>
     * (Optional)
     * 
     */
    private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);

    public List<GenericPersonIdentification1> getOthrs() {
        return othrs;
    }

    /**
     * Accepts at most one DtAndPlcOfBirth at position 0, followed by any number of Othr elements
     * at position 1. Anything else gives null.
     */
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceURI)) {
            if ("DtAndPlcOfBirth".equals(localName)&&parser.allowChild(0)) {
                return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
            }
            // Each Othr occurrence is appended to othrs, so repeated elements are kept in document
            // order rather than replaced.
            if ("Othr".equals(localName)&&parser.allowOrIsChild(-1, 1)) {
                final GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
                othrs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * DtAndPlcOfBirth is written before the Othr list, which matches the parse order.
     */
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
        printer.printElements(null, "Othr", othrs);
    }

}
