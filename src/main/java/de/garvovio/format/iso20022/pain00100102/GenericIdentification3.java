/*
 * Generic identifier made of an Id and an issuer, both Max35Text. Parsing fills them by element
 * name, closing checks position 0, and printing writes Id before Issr.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;

    private Max35Text issr;

    public Max35Text getId() {
        return id;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Only Id is needed to build an instance; Issr can be added later with setIssr.
     */
    public GenericIdentification3(Max35Text id) {

        this.id = id;
    }

    public GenericIdentification3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

        if (parser.isParentUri(uri)) {
            // Id takes position 0 and Issr takes position 1, the same order printValue uses.
            // Unmatched names and refused children return null.
            if ("Id".equals(localName)) {
                if (parser.allowChild(0))
                    return id = new Max35Text();
            } else if ("Issr".equals(localName)) {
                if (parser.allowChild(1))
                    return issr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        // check last mandatory
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {

        ps.printElement(null, "Id", id);
        ps.printElement(null, "Issr", issr);
    }
}
