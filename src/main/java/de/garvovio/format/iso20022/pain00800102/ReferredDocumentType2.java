/*
 * Pairs a required document-type choice with an optional issuer. Both are parsed from SAX events
 * and printed in the order CdOrPrtry, then Issr.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type of the referred document.
 */
public class ReferredDocumentType2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ReferredDocumentType1Choice cdOrPrtry;
    /**
     * No setter exists, so the value comes only from the one-argument constructor or from parsing.
     */
    public ReferredDocumentType1Choice getCdOrPrtry() { return cdOrPrtry; }

    private Max35Text issr;
    public Max35Text getIssr() { return issr; }
    public void setIssr(Max35Text issr) { this.issr = issr; }

    public ReferredDocumentType2(final ReferredDocumentType1Choice cdOrPrtry) { this.cdOrPrtry = cdOrPrtry; }

    public ReferredDocumentType2() { super(); }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new ReferredDocumentType1Choice();
            // Unlike sibling classes, which pass -1 with a position, both children here pass plain
            // indices, 0 and 1.
            if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
        }
        return null;
    }
    /**
     * At element end the parser checks that position 0, CdOrPrtry, was supplied.
     */
    @Override protected void endElement(final ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", this.cdOrPrtry);
        ps.printElement(null, "Issr", this.issr);
    }

}
