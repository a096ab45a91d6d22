/*
 * Identifies an organisation by a single BICOrBEI code plus any number of Othr entries.
 * createChild either stores the code or appends a new Othr object to the list. printValue writes
 * the code and then every list item through printElements.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification4 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    @SuppressWarnings("hiding")
    private AnyBICIdentifier bICOrBEI;
    public AnyBICIdentifier getBICOrBEI() { return bICOrBEI; }
    public void setBICOrBEI ( AnyBICIdentifier bICOrBEI ) { this.bICOrBEI = bICOrBEI; }

    /**
     * The list starts empty and has no setter. getOthrs hands back this same list object, so
     * entries are added by changing it.
     */
    @SuppressWarnings("hiding")
    private List<GenericOrganisationIdentification1> othrs
        = new ArrayList<GenericOrganisationIdentification1>(0);
    public List<GenericOrganisationIdentification1> getOthrs() {
        return othrs;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("BICOrBEI".equals(localName) && parser.allowChild(0)) { return bICOrBEI = new AnyBICIdentifier(); } 
            else if ("Othr".equals(localName) && parser.allowOrIsChild(-1,1)) { 
                GenericOrganisationIdentification1 toReturn =new GenericOrganisationIdentification1(); 
                othrs.add(toReturn); 
                return toReturn; 
            } 
        }
        return null;
    }

    public OrganisationIdentification4 () {
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        ps.printElement(null,"BICOrBEI",bICOrBEI);
        ps.printElements(null,"Othr",othrs);
    }
}
