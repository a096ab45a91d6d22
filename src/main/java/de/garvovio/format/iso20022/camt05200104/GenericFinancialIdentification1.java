/*
 * Holds one generic financial identification, made of a text Id, a scheme-name choice and a text
 * issuer, and moves it between XML and objects. While parsing, createChild matches each child tag
 * in the parent's namespace, creates the typed value, stores it in its field and returns it for
 * the parser to fill. endElement then checks the mandatory child at index 0. printValue writes the
 * children back in the order Id, SchmeNm, Issr, which is the order of the indices used while
 * parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Filled only by the one-argument constructor or by parsing, since no setter exists.
     */
    private Max35Text id;

    private FinancialIdentificationSchemeName1Choice schmeNm;

    private Max35Text issr;

    public Max35Text getId() {
        return id;
    }

    public FinancialIdentificationSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Sets only Id; SchmeNm and Issr stay null until their setters or parsing fill them.
     */
    public GenericFinancialIdentification1(Max35Text id)
    {
        this.id = id;
    }

    public GenericFinancialIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
    {
        if (p.isParentUri(namespaceURI))
        {
            // Assigning inside the return keeps the object the parser goes on to fill in the
            // field; any other tag falls through to null.
            if ("Id".equals(localName) && p.allowChild(0))
            {
                return (id=new Max35Text());
            }
            if ("SchmeNm".equals(localName) && p.allowChild(1))
            {
                return (schmeNm=new FinancialIdentificationSchemeName1Choice());
            }
            // Issr passes index 2 together with 0, the index endElement names as the last
            // mandatory child.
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
        // Same order as the parse indices 0, 1 and 2.
        p.printElement(null, "Id", id);
        p.printElement(null, "SchmeNm", schmeNm);
        p.printElement(null, "Issr", issr);
    }
}
