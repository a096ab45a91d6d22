/*
 * Holds an organisation identifier with an optional scheme name and issuer, and maps them to and
 * from XML. createChild builds and stores the child for each recognised Id, SchmeNm or Issr tag,
 * endElement passes index 0 to the parser's final check, and printValue writes the three children
 * back in the same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * No setter exists for Id, so it is set only by the one-argument constructor or while parsing.
     */
    private Max35Text id;
    private OrganisationIdentificationSchemeName1Choice schmeNm;
    private Max35Text issr;

    public Max35Text getId() {
        return this.id;
    }

    public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
        return this.schmeNm;
    }

    public void setSchmeNm(OrganisationIdentificationSchemeName1Choice value) {
        this.schmeNm = value;
    }

    public Max35Text getIssr() {
        return this.issr;
    }

    public void setIssr(Max35Text value) {
        this.issr = value;
    }

    public GenericOrganisationIdentification1(Max35Text id) {
        this.id = id;
    }

    public GenericOrganisationIdentification1() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1))
                return this.schmeNm = new OrganisationIdentificationSchemeName1Choice();
            // Issr alone passes two arguments, 0 and 2, to allowChild. A rejected, unknown or
            // foreign-namespace tag falls through to null.
            if ("Issr".equals(localName) && parser.allowChild(0, 2))
                return this.issr = new Max35Text();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream printStream) {
        printStream.printElement(null, "Id", this.id);
        printStream.printElement(null, "SchmeNm", this.schmeNm);
        printStream.printElement(null, "Issr", this.issr);
    }
}
