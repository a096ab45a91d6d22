/*
 * Holds a single DtAndPlcOfBirth child and a list of repeating Othr children, both filled by the
 * parser through createChild and written out by printValue in that order.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification5 extends EbicsElement{
    private static final long serialVersionUID = 1L;

    private DateAndPlaceOfBirth dtAndPlcOfBirth;

    public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
        return dtAndPlcOfBirth;
    }

    public void setDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
        this.dtAndPlcOfBirth = dtAndPlcOfBirth;
    }

    public PersonIdentification5() {}

    /**
     * Starts empty and is handed out live by getOthrs, so code that builds this object adds
     * entries to it directly, since there is no setter.
     */
    private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);

    public List<GenericPersonIdentification1> getOthrs() {
        return othrs;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if(parser.isParentUri(uri)) {
            if("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0))
                return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
            else if("Othr".equals(localName) && parser.allowOrIsChild(-1,1)) {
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
        // The whole list is written under the Othr name, after DtAndPlcOfBirth.
        ps.printElements(null, "Othr", othrs);

    }
}
