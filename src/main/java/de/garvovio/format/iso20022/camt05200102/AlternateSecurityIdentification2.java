package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Unique and unambiguous identification for a security, in a different
 * numbering scheme.
 *
 */

public class AlternateSecurityIdentification2
    extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Name of the identification scheme.
     *
     * Name of the identification scheme.
     */
    private Max35Text tp;

    public Max35Text getTp() { return tp; }

    /**
     * Alternate identification of the security.
     *
     * Alternate identification of the security.
     */
    private Max35Text id;

    public Max35Text getId() { return id; }

    public AlternateSecurityIdentification2(Max35Text tp, Max35Text id)
    {
        this.tp = tp;
        this.id = id;
    }

    public AlternateSecurityIdentification2() { }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // Only children in the parent's namespace are accepted. Anything else returns null and is
        // left to the parser's handling of unknown children.
        if (parser.isParentUri(uri))
        {
            // The allowChild index is the child's position in the schema sequence, so Tp is
            // rejected once Id has been seen.
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            if ("Id".equals(localName) && parser.allowChild(1)) return id = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Index 1 means Id must have been reached before the element closes; Tp alone is not
        // enough.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // Output order must match the sequence order that the parser enforces. A null child is
        // passed to the stream, which decides whether to skip it.
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Id", id);
    }
}
