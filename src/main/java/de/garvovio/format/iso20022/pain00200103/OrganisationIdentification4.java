/*
 * Models an organisation identified by an optional BICOrBEI value and any number of Othr entries.
 * During parsing createChild stores BICOrBEI in its field and appends each Othr to a list, and
 * printValue writes BICOrBEI first and then the whole list. No endElement override exists here, so
 * this class itself requires neither child.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification4 extends EbicsElement {
    /**
     * Serial
     */
    private static final long serialVersionUID = 1L;

        
    private AnyBICIdentifier bICOrBEI;

    /**
     * Can be accessed via <em>bICOrBEI</em>.
     *
     * @return the current value
     */
    public AnyBICIdentifier getBICOrBEI() {
    return bICOrBEI;
    }

    /**
     * Can be accessed via <em>this.bICOrBEI</em>.
     *
     * @param bICOrBEI the new value
     */
    public void setBICOrBEI(AnyBICIdentifier bICOrBEI) {
    this.bICOrBEI = bICOrBEI;
    }

    /**
     * Starts empty, and getOthrs hands out this live list, so callers add entries to it directly
     * instead of through a setter.
     */
    private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);

    /**
     * Can be accessed via <em>othrs</em>.
     *
     * @return a list-handle to the current value
     */
    public List<GenericOrganisationIdentification1> getOthrs() {
    return othrs;
    }


                    public OrganisationIdentification4() {
        }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
        if("BICOrBEI".equals(localName) && parser.allowChild(0)) {
        return bICOrBEI = new AnyBICIdentifier();
        }
        // allowOrIsChild is used here, not allowChild, so Othr can match again after an earlier
        // Othr.
        if("Othr".equals(localName) && parser.allowOrIsChild(-1,1)) {
        GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
        // Appended before returning, so entries keep document order and the parser fills the same
        // object the list holds.
        othrs.add(toReturn);
        return toReturn;
        }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "BICOrBEI", bICOrBEI);
        // Writes every list entry in list order under the name Othr.
        ps.printElements(null, "Othr", othrs);
    }
}
