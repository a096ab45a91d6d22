/*
 * Holds an identification made of a four-character alphanumeric Id, a text issuer and an optional
 * scheme name. Unlike the other generic identifications, two children are required here, so the
 * constructor takes both Id and Issr, and endElement checks up to index 1. createChild creates
 * each typed child, stores it in its field and returns it for the parser to fill. printValue
 * writes Id, Issr, SchmeNm in the order of the parse indices.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification20 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Exact4AlphaNumericText id;

    private Max35Text issr;

    private Max35Text schmeNm;

    public Exact4AlphaNumericText getId() {
        return id;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public Max35Text getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(Max35Text schmeNm) {
        this.schmeNm = schmeNm;
    }

    /**
     * Takes both values that endElement treats as mandatory; SchmeNm is left null.
     */
    public GenericIdentification20(Exact4AlphaNumericText id, Max35Text issr)
    {
        this.id = id;
        this.issr = issr;
    }

    public GenericIdentification20() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
    {
        if (p.isParentUri(namespaceURI))
        {
            if ("Id".equals(localName) && p.allowChild(0))
            {
                return (id=new Exact4AlphaNumericText());
            }
            // Issr sits at index 1, which is the last index checkLastMandatory requires.
            if ("Issr".equals(localName) && p.allowChild(1))
            {
                return (issr=new Max35Text());
            }
            // SchmeNm comes after both required children, at index 2.
            if ("SchmeNm".equals(localName) && p.allowChild(2))
            {
                return (schmeNm=new Max35Text());
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException
    {
        // Names index 1, so a parse that stops after Id without Issr reaches this check at the
        // point where the last required child is missing.
        p.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream p)
    {
        // Issr is printed before SchmeNm, matching index 1 before 2.
        p.printElement(null, "Id", id);
        p.printElement(null, "Issr", issr);
        p.printElement(null, "SchmeNm", schmeNm);
    }
}
