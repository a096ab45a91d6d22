/*
 * Models a person identification with two ordered children: Id, at index 0, and SchmeNm, at index
 * 1. createChild creates each child only when the parser still allows its index, and endElement
 * requires that the children up to index 1 have been seen. printValue writes them in the same
 * order, Id first, so output follows the parse order.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private RestrictedPersonIdentifierSEPA id;
    private RestrictedPersonIdentificationSchemeNameSEPA schmeNm;

    public RestrictedPersonIdentifierSEPA getId() {
        return id;
    }

    public RestrictedPersonIdentificationSchemeNameSEPA getSchmeNm() {
        return schmeNm;
    }

    public RestrictedPersonIdentificationSEPA(RestrictedPersonIdentifierSEPA id, RestrictedPersonIdentificationSchemeNameSEPA schmeNm) {
        this.id = id;
        this.schmeNm = schmeNm;
    }

    public RestrictedPersonIdentificationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // The index passed to allowChild encodes the position: Id is slot 0 and SchmeNm is
            // slot 1, so the parser can enforce the order.
            if ("Id".equals(localName) && parser.allowChild(0)) {
                return id = new RestrictedPersonIdentifierSEPA();
            }
            else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
                return schmeNm = new RestrictedPersonIdentificationSchemeNameSEPA();
            }
            else {
                // A name that does not match leaves both fields untouched and returns null to the
                // parser.
                return null;
            }
        }
        else {
            return null;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1 because SchmeNm, the second child, is the last mandatory one.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The print order must match the child indices used in createChild.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
    }
}
