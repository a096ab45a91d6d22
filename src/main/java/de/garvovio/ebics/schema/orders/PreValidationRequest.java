/*
 * Reads and writes a pre-validation block: its authenticate attribute is fixed to true, each
 * DataDigest in the element's own namespace is appended to a list in document order, and
 * printValue writes only those digests back.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.DataDigest;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * PreValidation of an upload (authenticate="true"): the digests of the order data the bank may
 * check before the data arrive. Account authorisations are read over.
 */
public class PreValidationRequest extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private final List<DataDigest> dataDigests = new ArrayList<DataDigest>(1);

    public PreValidationRequest() {
    }

    public List<DataDigest> getDataDigests() {
        return dataDigests;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("authenticate", "true");
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Parsing checks the fixed value, while addAttributes always writes true.
        attributes.checkFixed("authenticate", "true");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri) && "DataDigest".equals(localName) && parser.allowOrIsChild(0)) {
            DataDigest toReturn = new DataDigest();
            dataDigests.add(toReturn);
            return toReturn;
        }
        // AccountAuthorisation elements and foreign-namespace elements go to the shared AnyElement
        // placeholder and are not stored, so they are dropped when the element is written again.
        // The lower bound -1 lets them come before any DataDigest.
        if ((!parser.isParentUri(uri) || "AccountAuthorisation".equals(localName)) && parser.allowOrIsChild(-1, 1)) {
            return AnyElement.INSTANCE;
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printOut("DataDigest", dataDigests);
    }
}
