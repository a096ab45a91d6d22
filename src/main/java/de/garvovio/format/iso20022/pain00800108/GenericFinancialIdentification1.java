/*
 * Models an XML element with a required Max35Text Id and optional SchmeNm and Issr children. It is
 * parsed through createChild and endElement and printed through printValue. It keeps the same
 * three-slot layout as its account sibling, but the Id here is limited to Max35Text and the scheme
 * name is a FinancialIdentificationSchemeName1Choice.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Has no setter, so it is fixed by the constructor or filled in when the Id tag is parsed.
     */
    private Max35Text id;

    public Max35Text getId() {
        return id;
    }

    private FinancialIdentificationSchemeName1Choice schmeNm;

    public FinancialIdentificationSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public GenericFinancialIdentification1(Max35Text id) {
        this.id = id;
    }

    public GenericFinancialIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // A tag is recognised only if isParentUri accepts its namespace URI; otherwise null is
        // returned for every name.
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1))
                return this.schmeNm = new FinancialIdentificationSchemeName1Choice();
            // The pair (0, 2) names Id, the last earlier required child, and Issr's own slot, so
            // Issr may follow Id directly when SchmeNm is absent.
            if ("Issr".equals(localName) && parser.allowChild(0, 2))
                return this.issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 names Id as the final required child.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The print order Id, SchmeNm, Issr matches indices 0, 1, 2 in createChild.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
