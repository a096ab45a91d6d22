/*
 * Holds an optional date and place of birth and an optional other identification for a person.
 * createChild fills these child by child, and printValue writes them back in that order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentification5_GBIC extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private DateAndPlaceOfBirth dtAndPlcOfBirth;

    public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
        return dtAndPlcOfBirth;
    }

    public void setDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
        this.dtAndPlcOfBirth = dtAndPlcOfBirth;
    }

    /** (0..1) */
    private GenericPersonIdentification1 othr;

    public GenericPersonIdentification1 getOthr() {
        return othr;
    }

    public void setOthr(GenericPersonIdentification1 othr) {
        this.othr = othr;
    }

    /** default constructor for parsing */
    public PersonIdentification5_GBIC() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0))
                return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
            // The first index is -1 because no earlier child is required, and DtAndPlcOfBirth at 0
            // may be absent.
            if ("Othr".equals(localName) && parser.allowChild(-1, 1))
                return othr = new GenericPersonIdentification1();
        }
        return null;
    }

    /**
     * This class adds no endElement override, so it makes no checkLastMandatory call when the
     * element closes.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
        ps.printElement(null, "Othr", othr);
    }

}
