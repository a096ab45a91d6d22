/*
 * Holds a person identification made of a date and place of birth and a list of other
 * identifications. createChild stores a single DtAndPlcOfBirth object but appends a new
 * GenericPersonIdentification1 for each Othr child. printValue writes the birth data followed by
 * every list entry. The list starts empty and getOthrs returns it directly, so entries are added
 * to it in place.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Complex type "PersonIdentification5"
 */
public class PersonIdentification5 extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    /**
     * Element DtAndPlcOfBirth
     */
    private DateAndPlaceOfBirth dtAndPlcOfBirth;

    public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
        return dtAndPlcOfBirth;
    }

    public void setDtAndPlcOfBirth(final DateAndPlaceOfBirth dtAndPlcOfBirth) {
        this.dtAndPlcOfBirth = dtAndPlcOfBirth;
    }

    // -------------------------------------------------------------------------
    /**
     * Elements Othr
     */
    private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(
            0);

    public List<GenericPersonIdentification1> getOthrs() {
        return othrs;
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // DtAndPlcOfBirth takes position 0. Othr passes -1 and 1 through allowOrIsChild, so
            // repeated Othr tags each add an entry; for example, two tags give a list of size two.
            if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
                return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
            }
            if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                final GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
                othrs.add(toReturn);
                return toReturn;
            }
        }
        // Other names or namespaces return null.
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
        ps.printElements(null, "Othr", othrs);
    }

}
