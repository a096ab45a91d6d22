/*
 * Holds one identifier with a suffix and a source type, reads them from XML child elements and
 * writes them back in the same order. During parsing, createChild matches each child name in the
 * parent namespace against Id, Sfx and Tp, creates the value object, stores it in its field and
 * returns it to the parser. endElement then has the parser check the mandatory children. Id and Tp
 * are set only through the two-argument constructor or by parsing, while Sfx also has a setter.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type "OtherIdentification1"
 */
public class OtherIdentification1 extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    /**
     * Element Id
     */
    private Max35Text id;

    public Max35Text getId() {
        return id;
    }

    // -------------------------------------------------------------------------
    /**
     * Element Sfx
     */
    private Max16Text sfx;

    public Max16Text getSfx() {
        return sfx;
    }

    public void setSfx(final Max16Text sfx) {
        this.sfx = sfx;
    }

    // -------------------------------------------------------------------------
    /**
     * Element Tp
     */
    private IdentificationSource3Choice tp;

    public IdentificationSource3Choice getTp() {
        return tp;
    }

    // -------------------------------------------------------------------------
    public OtherIdentification1(final Max35Text id, final IdentificationSource3Choice tp) {
        // The value constructor fills only the two fields that have no setter; Sfx stays null
        // until setSfx is called or a Sfx child is parsed.
        this.id = id;
        this.tp = tp;
    }

    public OtherIdentification1() {
        super();
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        // Children from another namespace skip every branch and reach the null return, so each
        // name is matched only in the parent's namespace.
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0)) {
                return id = new Max35Text();
            }
            if ("Sfx".equals(localName) && parser.allowChild(1)) {
                return sfx = new Max16Text();
            }
            // Unlike Id and Sfx, Tp is gated with two indices: 0 and its own position 2.
            if ("Tp".equals(localName) && parser.allowChild(0, 2)) {
                return tp = new IdentificationSource3Choice();
            }
        }
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Called with 2, the position that createChild gives Tp, the last of the three children.
        parser.checkLastMandatory(2);
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Writes the fields in the same order as positions 0 to 2 in createChild.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Sfx", sfx);
        ps.printElement(null, "Tp", tp);
    }

}
