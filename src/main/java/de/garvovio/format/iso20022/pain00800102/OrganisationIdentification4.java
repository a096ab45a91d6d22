/*
 * Models an element with a single BICOrBEI child and any number of Othr children. The Othr
 * children are collected in a list that grows each time createChild accepts an Othr tag.
 * printValue writes the single field first and then the list.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "OrganisationIdentification4"
 */
public class OrganisationIdentification4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private AnyBICIdentifier bICOrBEI;

    public AnyBICIdentifier getBICOrBEI() {
        return bICOrBEI;
    }

    public void setBICOrBEI(final AnyBICIdentifier bICOrBEI) {
        this.bICOrBEI = bICOrBEI;
    }

    /**
     * Starts empty and never null, since no method reassigns it. getOthrs returns this same list,
     * so callers change its entries directly rather than through a setter.
     */
    private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);

    public List<GenericOrganisationIdentification1> getOthrs() {
        return othrs;
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                                       final String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        // BICOrBEI takes index 0 through allowChild and simply replaces the field.
        if ("BICOrBEI".equals(localName) && parser.allowChild(0))
            return bICOrBEI = new AnyBICIdentifier();

        // Unlike BICOrBEI, Othr goes through allowOrIsChild with -1 and 1. Each accepted tag gets
        // its own new object, appended in document order before it is returned for filling.
        if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
            GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
            othrs.add(toReturn);
            return toReturn;
        }

        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "BICOrBEI", bICOrBEI);
        // The list is handed whole to printElements under the tag Othr, after BICOrBEI.
        ps.printElements(null, "Othr", othrs);
    }
}
