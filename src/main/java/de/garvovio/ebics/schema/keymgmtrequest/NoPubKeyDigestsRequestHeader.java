/*
 * Represents the header of a request that carries no public key digests. When writing, it emits
 * the given static header and then an empty mutable element; when parsing, it keeps the static
 * header it creates and hands any mutable content to AnyElement, which does not keep it.
 */
package de.garvovio.ebics.schema.keymgmtrequest;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Header of ebicsNoPubKeyDigestsRequest (authenticate="true"): the static part and an empty
 * mutable part.
 */
public class NoPubKeyDigestsRequestHeader extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private NoPubKeyDigestsRequestStaticHeader staticHeader;

    /**
     * Used for parsing; staticHeader is filled in by createChild.
     */
    NoPubKeyDigestsRequestHeader() {
    }

    public NoPubKeyDigestsRequestHeader(NoPubKeyDigestsRequestStaticHeader staticHeader) {
        this.staticHeader = staticHeader;
    }

    public NoPubKeyDigestsRequestStaticHeader getStatic() {
        return staticHeader;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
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
                // Assigning and returning in one step means the parser fills the same object that
                // getStatic later returns.
                return staticHeader = new NoPubKeyDigestsRequestStaticHeader();
            }
            if ("mutable".equals(localName) && parser.allowChild(1)) {
                // empty but for extensions
                return AnyElement.INSTANCE;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 is mutable, the last child in the order static 0, mutable 1.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // A header built for writing needs a non-null static header, because it is dereferenced
        // directly here.
        staticHeader.printOut("static", ps);
        ps.openElement("mutable");
        ps.closeElement();
    }
}
