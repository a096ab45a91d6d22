/*
 * Wraps one purpose code under the child name Cd. Parsing creates an empty ExternalPurpose1Code
 * for the parser to fill and stores it in cd, closing the element runs the parser's
 * mandatory-child check, and printing writes the code back out under Cd.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PurposeSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private de.garvovio.format.sepa.pain00100203.ExternalPurpose1Code cd;

    public de.garvovio.format.sepa.pain00100203.ExternalPurpose1Code getCd() {
        return cd;
    }

    public PurposeSEPA(ExternalPurpose1Code cd) {
        this.cd = cd;
    }

    public PurposeSEPA() {
	}

    /**
     * Only a Cd element in the parent namespace is taken, and only while allowChild(0) permits it;
     * anything else returns null and leaves cd untouched.
     */
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName) && parser.allowChild(0)) {
                return this.cd = new ExternalPurpose1Code();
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
