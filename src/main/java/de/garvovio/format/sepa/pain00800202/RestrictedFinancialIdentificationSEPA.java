/*
 * Wraps a single mandatory Id child, of type RestrictedSMNDACode, at child index 0. The parser
 * creates it through createChild, endElement checks it is present, and printValue writes it back
 * as an Id element.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedFinancialIdentificationSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private RestrictedSMNDACode id;
    public RestrictedSMNDACode getId() {
        return id;
    }

    public RestrictedFinancialIdentificationSEPA(RestrictedSMNDACode id) {
        this.id = id;
    }

    public RestrictedFinancialIdentificationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The Id child is accepted only in the parent namespace and only if slot 0 is still
        // allowed. Otherwise null is returned and the field stays unchanged.
        if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
            return id = new RestrictedSMNDACode();
        }
        else {
            return null;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the last mandatory child that must have been seen before the element closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
    }
}
