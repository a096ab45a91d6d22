/*
 * Wraps a single Id child of type RestrictedSMNDACode as a generic account identification.
 * createChild accepts only Id in the parent namespace at position 0, endElement hands position 0
 * to the parser's mandatory check, and printValue writes the one Id element.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentificationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private RestrictedSMNDACode id;

    public RestrictedSMNDACode getId() {
        return id;
    }

    public GenericAccountIdentificationSEPA(RestrictedSMNDACode id) {
        this.id = id;
    }

    public GenericAccountIdentificationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Any other name, or an Id from a different namespace, yields null.
            if ("Id".equals(localName) && parser.allowChild(0)) {
                return id = new RestrictedSMNDACode();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
    }

}
