/*
 * Holds an identifier with an optional issuer and maps both to and from XML. createChild builds
 * and stores the Id or Issr child for a recognised tag, endElement passes index 0 to the parser's
 * final check, and printValue writes Id then Issr.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max35Text id;
    private Max35Text issr;

    public Max35Text getId() {
        return this.id;
    }

    public Max35Text getIssr() {
        return this.issr;
    }

    public void setIssr(Max35Text value) {
        this.issr = value;
    }

    public GenericIdentification3(Max35Text id) {
        this.id = id;
    }

    public GenericIdentification3() {
    }

    /**
     * Returns null for tags in another namespace, for other names, or when allowChild rejects the
     * position.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max35Text();
            if ("Issr".equals(localName) && parser.allowChild(1))
                return this.issr = new Max35Text();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream printStream) {
        printStream.printElement(null, "Id", this.id);
        printStream.printElement(null, "Issr", this.issr);
    }
}
