/*
 * Holds one person identification: an Id text, a scheme name and an issuer text, each a child
 * element. While parsing, createChild builds each child as its tag arrives and stores it in its
 * field. endElement then runs a closing check, and printValue writes the three children back as
 * Id, SchmeNm, Issr.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Id has no setter, so outside parsing only the one-argument constructor fills it.
     */
    private Max35Text id;
    private PersonIdentificationSchemeName1Choice schmeNm;
    private Max35Text issr;

    public Max35Text getId() {
        return id;
    }

    public PersonIdentificationSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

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
    protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
        if (p.isParentUri(nsUri)) {
            if ("Id".equals(localName) && p.allowChild(0)) {
                return id = new Max35Text();
            } else if ("SchmeNm".equals(localName) && p.allowChild(1)) {
                return schmeNm = new PersonIdentificationSchemeName1Choice();
            } else if ("Issr".equals(localName) && p.allowChild(0, 2)) {
                return issr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        // 0 is the slot that Id is created under in createChild.
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The order of these calls fixes the order of the children in the output.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }
}
