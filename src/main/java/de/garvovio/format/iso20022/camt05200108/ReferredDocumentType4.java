/*
 * Pairs a document type choice (code or proprietary) with an optional issuer text. Both are parsed
 * by createChild and printed back in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ReferredDocumentType.
 */
public class ReferredDocumentType4 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Identifies a document by type, using a coded format.
     */
    private ReferredDocumentType3Choice cdOrPrtry;

    public ReferredDocumentType3Choice getCdOrPrtry() {
        return cdOrPrtry;
    }


    /**
     * Entity that assigns the identification of a document.
     */
    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }
    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Sets only the type choice. There is no setter for cdOrPrtry, so this constructor or parsing
     * is the only way to fill it, while the issuer goes through setIssr.
     */
    public ReferredDocumentType4(ReferredDocumentType3Choice cdOrPrtry){
        this.cdOrPrtry = cdOrPrtry;
    }
    
    public ReferredDocumentType4() {
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // CdOrPrtry takes position 0 and Issr position 1, matching printValue's order.
            // endElement checks position 0 when the element closes.
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new ReferredDocumentType3Choice();
            if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
    
}
