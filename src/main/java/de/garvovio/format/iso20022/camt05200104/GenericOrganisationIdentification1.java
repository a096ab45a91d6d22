/*
 * Holds a generic organisation identification: a text Id, an organisation scheme-name choice and a
 * text issuer. createChild recognises each child tag in the parent's namespace, creates its typed
 * value, stores it in the field and returns it for the parser to populate. endElement checks the
 * child at index 0. printValue writes Id, SchmeNm and Issr in the same order as the parse indices.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * No setter exists, so only the constructor or parsing sets this field.
     */
    private Max35Text id;

    private OrganisationIdentificationSchemeName1Choice schmeNm;

    private Max35Text issr;

    public Max35Text getId() {
        return id;
    }

    public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Sets only Id; the scheme name and issuer stay null until their setters or parsing fill them.
     */
    public GenericOrganisationIdentification1(Max35Text id)
    {
        this.id = id;
    }

    public GenericOrganisationIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
    {
        if (p.isParentUri(namespaceURI))
        {
            if ("Id".equals(localName) && p.allowChild(0))
            {
                // Returning the assignment keeps the parsed child in this object's field.
                return (id=new Max35Text());
            }
            if ("SchmeNm".equals(localName) && p.allowChild(1))
            {
                return (schmeNm=new OrganisationIdentificationSchemeName1Choice());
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
        // The order matches the indices 0, 1 and 2 used in createChild.
        p.printElement(null, "Id", id);
        p.printElement(null, "SchmeNm", schmeNm);
        p.printElement(null, "Issr", issr);
    }
}
