/*
 * Holds a generic financial identification made of an Id, an optional scheme name and an issuer,
 * and maps it to and from XML. createChild builds and stores the child for each recognised tag,
 * endElement gives index 0 to the parser's final check, and printValue writes Id, SchmeNm and Issr
 * back in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Id has no setter, so only the one-argument constructor or createChild during parsing can
     * fill it.
     */
    private Max35Text id;
    private FinancialIdentificationSchemeName1Choice schmeNm;
    private Max35Text issr;

    public Max35Text getId() {
        return this.id;
    }

    public FinancialIdentificationSchemeName1Choice getSchmeNm() {
        return this.schmeNm;
    }

    public void setSchmeNm(FinancialIdentificationSchemeName1Choice value) {
        this.schmeNm = value;
    }

    public Max35Text getIssr() {
        return this.issr;
    }

    public void setIssr(Max35Text value) {
        this.issr = value;
    }

    public GenericFinancialIdentification1(Max35Text id) {
        this.id = id;
    }

    public GenericFinancialIdentification1() {
    }

    /**
     * Returns null for a tag in another namespace, an unknown name or a position allowChild
     * refuses. Otherwise the new child is stored in its field and returned to the parser.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1))
                return this.schmeNm = new FinancialIdentificationSchemeName1Choice();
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
