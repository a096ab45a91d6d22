/*
 * Wraps one service level code under the child name Cd. Parsing builds an empty
 * ServiceLevelSEPACode for the parser to fill, closing the element runs the parser's
 * mandatory-child check, and printing writes cd back out as a Cd element.
 */
package de.garvovio.format.sepa.pain00100203;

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

    /**
     * Accepts only Cd in the parent namespace and only when allowChild(0) agrees; other names
     * return null so cd keeps its previous value.
     */
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName) && parser.allowChild(0)) {
                return this.cd = new ServiceLevelSEPACode();
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
	protected void printValue(EbicsPrintStream ps) {
    	ps.printElement(null, "Cd", cd);
	}
}
