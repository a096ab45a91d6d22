/*
 * Wraps one mandatory Prtry child, of type IdentificationSchemeNameSEPA, at child index 0. The
 * parser fills it through createChild, endElement checks it was present, and printValue writes it
 * back.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSchemeNameSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private IdentificationSchemeNameSEPA prtry;

    public IdentificationSchemeNameSEPA getPrtry() {
        return prtry;
    }

    public RestrictedPersonIdentificationSchemeNameSEPA(IdentificationSchemeNameSEPA prtry) {
        this.prtry = prtry;
    }

    public RestrictedPersonIdentificationSchemeNameSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Accepts Prtry only in the parent namespace and while slot 0 is allowed. Any other tag
        // returns null and leaves prtry unchanged.
        if (parser.isParentUri(uri) && "Prtry".equals(localName) && parser.allowChild(0)) {
            return prtry = new IdentificationSchemeNameSEPA();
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
        // Writes the stored child under the Prtry tag name.
        ps.printElement(null, "Prtry", prtry);
    }
}
