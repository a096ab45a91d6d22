/*
 * Holds a generic identification with a text Id, a party type code, an issuer party type code and
 * a short name. During parsing, createChild maps each child tag in the parent's namespace to a new
 * typed element, keeps it in the field and returns it to be filled. endElement checks the child at
 * index 0. printValue writes Id, Tp, Issr and ShrtNm in the same order as the indices 0 to 3.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification32 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text id;

    private PartyType3Code tp;

    private PartyType4Code issr;

    private Max35Text shrtNm;

    public Max35Text getId() {
        return id;
    }

    public PartyType3Code getTp() {
        return tp;
    }

    public void setTp(PartyType3Code tp) {
        this.tp = tp;
    }

    public PartyType4Code getIssr() {
        return issr;
    }

    public void setIssr(PartyType4Code issr) {
        this.issr = issr;
    }

    public Max35Text getShrtNm() {
        return shrtNm;
    }

    public void setShrtNm(Max35Text shrtNm) {
        this.shrtNm = shrtNm;
    }

    /**
     * Sets only Id; Tp, Issr and ShrtNm stay null until set.
     */
    public GenericIdentification32(Max35Text id)
    {
        this.id = id;
    }

    public GenericIdentification32() {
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
            // Tp is created as a PartyType3Code, whereas Issr below is a PartyType4Code, so the
            // two codes are different types.
            if ("Tp".equals(localName) && p.allowChild(1))
            {
                return (tp=new PartyType3Code());
            }
            // Issr at index 2 and ShrtNm at index 3 each pass 0 as well, the index endElement
            // names.
            if ("Issr".equals(localName) && p.allowChild(0,2))
            {
                return (issr=new PartyType4Code());
            }
            if ("ShrtNm".equals(localName) && p.allowChild(0,3))
            {
                return (shrtNm=new Max35Text());
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException
    {
        // Only Id, at index 0, is named as the last mandatory child.
        p.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream p)
    {
        // The print order follows the parse indices 0, 1, 2 and 3.
        p.printElement(null, "Id", id);
        p.printElement(null, "Tp", tp);
        p.printElement(null, "Issr", issr);
        p.printElement(null, "ShrtNm", shrtNm);
    }
}
