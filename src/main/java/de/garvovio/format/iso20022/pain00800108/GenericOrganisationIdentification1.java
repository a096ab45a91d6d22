/*
 * Models an XML element with a required Max35Text Id and optional SchmeNm and Issr. The SchmeNm is
 * typed as OrganisationIdentificationSchemeName1Choice. Parsing fills the fields through
 * createChild, endElement asks the parser to check the required Id, and printValue emits the
 * children in sequence order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Required child; without a setter it is set by the one-argument constructor or by the Id tag
     * during parsing.
     */
    private Max35Text id;

    public Max35Text getId() {
        return id;
    }

    /**
     * Optional; a caller may leave it null, and printValue still passes it to printElement.
     */
    private OrganisationIdentificationSchemeName1Choice schmeNm;

    public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public GenericOrganisationIdentification1(Max35Text id) {
        this.id = id;
    }

    public GenericOrganisationIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Returning the new child both stores it in the field and hands it to the parser,
            // which fills it from the nested content.
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1))
                return this.schmeNm = new OrganisationIdentificationSchemeName1Choice();
            // The extra index 0 refers to Id, so Issr is accepted right after Id even when the
            // optional SchmeNm at 1 is skipped.
            if ("Issr".equals(localName) && parser.allowChild(0, 2))
                return this.issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 marks Id as the last required child.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
