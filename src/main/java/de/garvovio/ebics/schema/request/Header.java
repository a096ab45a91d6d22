/*
 * Request header with a fixed authenticate attribute and two mandatory parts, static then mutable.
 * Parsing checks the attribute, creates each part at its position and requires mutable at the end.
 * Printing writes the attribute and both parts in the same order.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Request header (authenticate="true"): static and mutable part.
 */
public class Header extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Static staticHeader;
    private Mutable mutable;

    public Header() {
    }

    public Header(Static staticHeader, Mutable mutable) {
        this.staticHeader = staticHeader;
        this.mutable = mutable;
    }

    public Static getStatic() {
        return staticHeader;
    }

    public Mutable getMutable() {
        return mutable;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        // The attribute is written on every header, and setAttributes checks the same fixed value
        // when reading.
        ps.addAttribute("authenticate", "true");
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        attributes.checkFixed("authenticate", "true");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("static".equals(localName) && parser.allowChild(0)) {
                return staticHeader = new Static();
            }
            if ("mutable".equals(localName) && parser.allowChild(1)) {
                return mutable = new Mutable();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 (mutable) is the last mandatory part and must have been reached when the
        // header ends.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Both parts must be set before printing.
        staticHeader.printOut("static", ps);
        mutable.printOut("mutable", ps);
    }
}
