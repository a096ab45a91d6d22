/*
 * Content of the root element, holding a single customer direct debit initiation. createChild
 * creates that child when a CstmrDrctDbtInitn element arrives in the parent's namespace.
 * endElement has the parser confirm it was present, and printValue writes it back under the same
 * name.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn;

    /**
     * Customer direct debit initiation.
     */
    public CustomerDirectDebitInitiationV02 getCstmrDrctDbtInitn()
    {
        return this.cstmrDrctDbtInitn;
    }

    public DocumentType(CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn)
    {
        this.cstmrDrctDbtInitn = cstmrDrctDbtInitn;
    }

    public DocumentType()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        // Elements in another namespace or with another name yield null, so this class creates no
        // child for them.
        if (parser.isParentUri(uri))
        {
            if ("CstmrDrctDbtInitn".equals(localName) && parser.allowChild(0))
                return this.cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV02();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Index 0 is CstmrDrctDbtInitn, the only child, marking it as required.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "CstmrDrctDbtInitn", this.cstmrDrctDbtInitn);
    }
}
