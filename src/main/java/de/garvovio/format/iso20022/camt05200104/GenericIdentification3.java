/*
 * Holds a minimal identification of a required text Id and a text issuer. createChild creates and
 * stores each child as its tag arrives, endElement checks the child at index 0, and printValue
 * writes Id then Issr.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text id;

    private Max35Text issr;

    public Max35Text getId() {
        return id;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Sets only Id; Issr stays null until setIssr or parsing.
     */
    public GenericIdentification3(Max35Text id)
    {
        this.id = id;
    }

    public GenericIdentification3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
    {
        if (p.isParentUri(namespaceURI))
        {
            if ("Id".equals(localName) && p.allowChild(0))
            {
                return (id=new Max35Text());
            }
            // Issr uses a single index, 1, placed right after Id.
            if ("Issr".equals(localName) && p.allowChild(1))
            {
                return (issr=new Max35Text());
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException
    {
        // Only index 0, Id, is named as the last mandatory child.
        p.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream p)
    {
        // Same order as the parse indices 0 and 1.
        p.printElement(null, "Id", id);
        p.printElement(null, "Issr", issr);
    }
}
