/*
 * Models an XML element with a required Max35Text Id and optional SchmeNm (a
 * PersonIdentificationSchemeName1Choice) and Issr. createChild maps each tag in the parent
 * namespace to a new child stored in its field, and endElement requests the check of the required
 * Id. printValue writes Id, SchmeNm and Issr in the order the parse indices use.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * No setter exists, so only the one-argument constructor or parsing assigns it.
     */
    private Max35Text id;

    public Max35Text getId() {
        return id;
    }

    private PersonIdentificationSchemeName1Choice schmeNm;

    public PersonIdentificationSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public GenericPersonIdentification1(Max35Text id) {
        this.id = id;
    }

    public GenericPersonIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Positions are Id 0, SchmeNm 1, Issr 2.
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1))
                return this.schmeNm = new PersonIdentificationSchemeName1Choice();
            // Example: for the input Id then Issr, Issr is matched using the pair (0, 2), where 0
            // is the required Id just seen and 2 is Issr's own slot.
            if ("Issr".equals(localName) && parser.allowChild(0, 2))
                return this.issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is Id, the one required child.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Arguments follow the same sequence as the createChild indices.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
