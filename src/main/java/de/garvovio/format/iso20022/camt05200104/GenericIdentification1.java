/*
 * Holds one generic identification in which the Id, the scheme name and the issuer are all plain
 * Max35Text values. createChild maps each child tag in the parent's namespace to a new text
 * element, stores it in the matching field and hands it to the parser. endElement requires the
 * child at index 0 to have been seen. printValue emits the children in index order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the constructor or by parsing, because there is no setter.
     */
    private Max35Text id;

    private Max35Text schmeNm;

    private Max35Text issr;

    public Max35Text getId() {
        return id;
    }

    public Max35Text getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(Max35Text schmeNm) {
        this.schmeNm = schmeNm;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Sets only Id; the other two fields stay null until set.
     */
    public GenericIdentification1(Max35Text id)
    {
        this.id = id;
    }

    public GenericIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
    {
        if (p.isParentUri(namespaceURI))
        {
            if ("Id".equals(localName) && p.allowChild(0))
            {
                // The field and the returned element are the same object, so parsed text ends up
                // in this instance.
                return (id=new Max35Text());
            }
            if ("SchmeNm".equals(localName) && p.allowChild(1))
            {
                return (schmeNm=new Max35Text());
            }
            // Issr passes index 2 together with 0, the index checkLastMandatory names.
            if ("Issr".equals(localName) && p.allowChild(0,2))
            {
                return (issr=new Max35Text());
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException
    {
        p.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream p)
    {
        // Order Id, SchmeNm, Issr matches the indices 0, 1 and 2.
        p.printElement(null, "Id", id);
        p.printElement(null, "SchmeNm", schmeNm);
        p.printElement(null, "Issr", issr);
    }
}
