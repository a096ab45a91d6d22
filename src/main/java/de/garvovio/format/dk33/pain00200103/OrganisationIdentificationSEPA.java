/*
 * Wraps a single BIC or BEI identifier and converts it between XML and object form: createChild
 * builds the identifier when a BICOrBEI tag in the parent's namespace arrives, endElement checks
 * it when the element closes, and printValue writes it back.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private AnyBICIdentifier bICOrBEI;
        public AnyBICIdentifier getBICOrBEI() {
            return bICOrBEI;
        }

    public OrganisationIdentificationSEPA(AnyBICIdentifier bICOrBEI) {
        this.bICOrBEI = bICOrBEI;
    }

    public OrganisationIdentificationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("BICOrBEI".equals(localName) && parser.allowChild(0))
                return this.bICOrBEI = new AnyBICIdentifier();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the only child, BICOrBEI, which the constructor also takes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "BICOrBEI", bICOrBEI);
    }
}
