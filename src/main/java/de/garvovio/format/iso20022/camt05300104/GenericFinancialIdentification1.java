/*
 * Holds a financial identification made of up to three children, Id, SchmeNm and Issr, and
 * converts it between XML and objects. During parsing, createChild builds the matching child
 * object and stores it in its field, and endElement asks the parser to check the mandatory part.
 * printValue writes the fields back in the same Id, SchmeNm, Issr order. Only Id is set by a
 * constructor and has no setter; SchmeNm is a nested scheme-name choice object rather than plain
 * text.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class GenericFinancialIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    private FinancialIdentificationSchemeName1Choice schmeNm;

    private Max35Text issr;


    public Max35Text getId()
    {
        return id;
    }


    public FinancialIdentificationSchemeName1Choice getSchmeNm()
    {
        return schmeNm;
    }


    public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm)
    {
        this.schmeNm = schmeNm;
    }


    public Max35Text getIssr()
    {
        return issr;
    }


    public void setIssr(Max35Text issr)
    {
        this.issr = issr;
    }


    public GenericFinancialIdentification1(Max35Text id)
    {
        this.id = id;
    }


    public GenericFinancialIdentification1()
    {}


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // Names are matched only in the parent's namespace; any other URI or name, or a call the
        // parser rejects, falls through to return null.
        if(parser.isParentUri(uri))
        {
            // Each branch stores the new child in its field and returns it, so the parser fills
            // the same object that printValue later writes.
            if("Id".equals(localName) && parser.allowChild(0))
                return id = new Max35Text();
            if("SchmeNm".equals(localName) && parser.allowChild(1))
                return schmeNm = new FinancialIdentificationSchemeName1Choice();
            if("Issr".equals(localName) && parser.allowChild(0, 2))
                return issr = new Max35Text();
        }

        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // The 0 passed here is the position of Id, the only field the constructor sets.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // The print order matches the positions 0, 1 and 2 given to allowChild.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
