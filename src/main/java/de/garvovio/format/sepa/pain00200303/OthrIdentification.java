/*
 * Wraps a single Id code for an other-identification element. Parsing creates the code when an Id
 * tag arrives at position 0, endElement checks that position on close, and printValue writes the
 * code back under the Id tag.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Other identification</p>
 */
public class OthrIdentification extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * <p>Element Id</p>
     */
    public OthrIdentificationCode getId() {
        return this.id;
    }

    /**
     * Has no setter, so it is set only by the one-argument constructor or by parsing.
     */
    private OthrIdentificationCode id;

    public OthrIdentification(final OthrIdentificationCode ID) {
        this.id = ID;
    }

    public OthrIdentification() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localname, final String qname)
            throws SAXException {

        // All three conditions must hold: the parent's namespace, the local name Id, and position
        // 0 being allowed. Otherwise the method returns null and no code is created.
        if (parser.isParentUri(uri) && "Id".equals(localname) && parser.allowChild(0)) {
            return (this.id = new OthrIdentificationCode());
        }

        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Position 0 is the only child, so this check covers the Id element itself.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "Id", this.id);
    }
}
