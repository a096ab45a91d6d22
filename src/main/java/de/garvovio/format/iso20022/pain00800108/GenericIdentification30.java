/*
 * Models an XML element with two required children, Id as Exact4AlphaNumericText and Issr as
 * Max35Text, plus an optional plain-text SchmeNm. createChild stores each recognised child in its
 * field, and endElement checks that required children up to Issr were seen. printValue writes them
 * as Id, Issr, SchmeNm, the same order as the parse indices.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification30 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Both id and issr lack setters; the two-argument constructor is the way to supply them
     * outside parsing.
     */
    private Exact4AlphaNumericText id;

    public Exact4AlphaNumericText getId() {
        return id;
    }

    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }

    /**
     * Unlike its sibling classes, the scheme name here is plain Max35Text rather than a choice
     * element, and it comes last.
     */
    private Max35Text schmeNm;

    public Max35Text getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(Max35Text schmeNm) {
        this.schmeNm = schmeNm;
    }

    public GenericIdentification30(Exact4AlphaNumericText id, Max35Text issr) {
        this.id = id;
        this.issr = issr;
    }

    public GenericIdentification30() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // The indices run 0, 1, 2 with no gaps to bridge, so each tag passes a single index.
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Exact4AlphaNumericText();
            if ("Issr".equals(localName) && parser.allowChild(1))
                return this.issr = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(2))
                return this.schmeNm = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is Issr, the later of the two children the constructor requires.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Issr", issr);
        ps.printElement(null, "SchmeNm", schmeNm);

    }

}
