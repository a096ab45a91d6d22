/*
 * Holds a person identifier with an optional scheme name and issuer for XML. Parsing goes through
 * createChild, which creates and keeps the element for each recognised tag, and through
 * endElement, which hands index 0 to the parser's final check. printValue emits Id, SchmeNm and
 * Issr in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Id has no setter, so only the one-argument constructor or parsing sets it.
     */
    private Max35Text id;
    private PersonIdentificationSchemeName1Choice schmeNm;
    private Max35Text issr;

    public Max35Text getId() {
        return this.id;
    }

    public PersonIdentificationSchemeName1Choice getSchmeNm() {
        return this.schmeNm;
    }

    public void setSchmeNm(PersonIdentificationSchemeName1Choice value) {
        this.schmeNm = value;
    }

    public Max35Text getIssr() {
        return this.issr;
    }

    public void setIssr(Max35Text value) {
        this.issr = value;
    }

    public GenericPersonIdentification1(Max35Text id) {
        this.id = id;
    }

    public GenericPersonIdentification1() {
    }

    /**
     * A child is accepted only in the parent's namespace and only when allowChild agrees. The
     * stored field is then returned to the parser, and every other tag gives null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1))
                return this.schmeNm = new PersonIdentificationSchemeName1Choice();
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
