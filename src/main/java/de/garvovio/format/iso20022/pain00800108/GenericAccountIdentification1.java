/*
 * Models an XML element made of a required Max34Text Id and optional SchmeNm and Issr children.
 * During parsing, createChild makes and stores one child object per recognised tag, and endElement
 * then runs the required-child check. printValue writes the three children in the same order as
 * the indices that createChild passes to the parser.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Set only by the one-argument constructor or by parsing, because it has no setter.
     */
    private Max34Text id;

    public Max34Text getId() {
        return id;
    }

    private AccountSchemeName1Choice schmeNm;

    public AccountSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(AccountSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public GenericAccountIdentification1(Max34Text id) {
        this.id = id;
    }

    public GenericAccountIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Each tag is gated by allowChild with its position in the sequence: Id 0, SchmeNm 1,
            // Issr 2.
            if ("Id".equals(localName) && parser.allowChild(0))
                return this.id = new Max34Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1))
                return this.schmeNm = new AccountSchemeName1Choice();
            // Issr also names index 0, which is Id, the nearest earlier child the constructor
            // requires. The optional SchmeNm at 1 may sit between them.
            if ("Issr".equals(localName) && parser.allowChild(0, 2))
                return this.issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is Id, the last and only child the constructor requires.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
