/*
 * Wraps one mandatory Cd child, of type ServiceLevelSEPACode, at child index 0. The parser creates
 * it through createChild, endElement checks it is present, and printValue writes it back as Cd.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevelSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ServiceLevelSEPACode cd;
    public ServiceLevelSEPACode getCd() {
        return cd;
    }

    public ServiceLevelSEPA(ServiceLevelSEPACode cd) {
        this.cd = cd;
    }

    public ServiceLevelSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Cd is accepted only in the parent namespace and while slot 0 is allowed. Other tags
        // return null and leave cd unchanged.
        if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0)) {
            return cd = new ServiceLevelSEPACode();
        }
        else {
            return null;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Slot 0 must have been filled before the element closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
    }
}
