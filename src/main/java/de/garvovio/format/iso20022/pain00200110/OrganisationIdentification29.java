/*
 * Models an identification with two single children, AnyBIC and LEI, plus a repeatable Othr list,
 * all reachable through accessors. Parsing builds the children through createChild. printValue
 * emits them in the order AnyBIC, LEI, then each Othr entry.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification29 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private AnyBICDec2014Identifier anyBIC;
    public AnyBICDec2014Identifier getAnyBIC() {
        return this.anyBIC;
    }
    public void setAnyBIC(AnyBICDec2014Identifier anyBIC) {
        this.anyBIC = anyBIC;
    }

    private LEIIdentifier lEI;
    public LEIIdentifier getLEI() {
        return this.lEI;
    }
    public void setLEI(LEIIdentifier lEI) {
        this.lEI = lEI;
    }

    /**
     * Starts empty, and getOthrs hands out this same list, so callers add entries to it directly.
     * Entries print in list order.
     */
    private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);
    public List<GenericOrganisationIdentification1> getOthrs() {
        return this.othrs;
    }

    /**
     * AnyBIC and LEI each hold one element, while every Othr match appends a new one, so repeated
     * Othr children collect in document order. An unknown name or namespace returns null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("AnyBIC".equals(localName) && parser.allowChild(0)) return this.anyBIC = new AnyBICDec2014Identifier();
            if ("LEI".equals(localName) && parser.allowChild(-1,1)) return this.lEI = new LEIIdentifier();
            if ("Othr".equals(localName) && parser.allowOrIsChild(-1,2)) {GenericOrganisationIdentification1 toReturn=new GenericOrganisationIdentification1();this.othrs.add(toReturn);return toReturn;}
        }
            return null;
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null,"AnyBIC",this.anyBIC);
        ps.printElement(null,"LEI",this.lEI);
        ps.printElements(null,"Othr",this.othrs);
    }

}
