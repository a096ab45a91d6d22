package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Entity to hold details about type of document.
 */
public class ReferredDocumentType4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Type of document.
     */
    private ReferredDocumentType3Choice cdOrPrtry;
    /**
     * Returns Type of document.
     */
    public ReferredDocumentType3Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    /**
     * Issuer of the reference document type.
     */
    private Max35Text issr;
    /**
     * Returns Issuer of the reference document type.
     */
    public Max35Text getIssr() {
        return issr;
    }
    /**
     * Sets Issuer of the reference document type.
     */
    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public ReferredDocumentType4(ReferredDocumentType3Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public ReferredDocumentType4() { super(); }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Elements for this element
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
                return cdOrPrtry = new ReferredDocumentType3Choice();
            } else
            if ("Issr".equals(localName) && parser.allowChild(1)) {
                return issr = new Max35Text();
            }
        }
        // This element was not handled by this method
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // Rejects the element when the mandatory CdOrPrtry is missing.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
