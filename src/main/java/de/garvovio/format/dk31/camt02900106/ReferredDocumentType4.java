/*
 * Pairs a referred-document type choice with an issuer name. createChild stores CdOrPrtry at
 * position 0 and Issr at position 1. endElement hands index 0 to checkLastMandatory, and
 * printValue writes the two back in that order, using the same name constants.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType4 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
	 * Coded or proprietary referred document type.
	 */
    public de.garvovio.format.dk31.camt02900106.ReferredDocumentType3Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    /**
     * This field has no setter; it is set through the constructor or by parsing.
     */
    private de.garvovio.format.dk31.camt02900106.ReferredDocumentType3Choice cdOrPrtry;

    /**
	 * Issuer of the proprietary document type.
	 */
    public de.garvovio.format.dk31.camt02900106.Max35Text getIssr() {
        return issr;
    }

    /**
	 * Issuer of the proprietary document type.
	 */
    public void setIssr(de.garvovio.format.dk31.camt02900106.Max35Text issr) {
        this.issr = issr;
    }

    private de.garvovio.format.dk31.camt02900106.Max35Text issr;

    /**
	 * Coded or proprietary referred document type.
	 */
    public ReferredDocumentType4(
            de.garvovio.format.dk31.camt02900106.ReferredDocumentType3Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public ReferredDocumentType4() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if (CdOrPrtry_NAME.equals(localName) && parser.allowChild(0)) {
                return cdOrPrtry = new de.garvovio.format.dk31.camt02900106.ReferredDocumentType3Choice();
            }
            // Issr passes allowChild(1) with a single argument, unlike the -1 form used for the
            // later fields in the other sequence classes here.
            if (Issr_NAME.equals(localName) && parser.allowChild(1)) {
                return issr = new de.garvovio.format.dk31.camt02900106.Max35Text();
            }
        }
        return null;
    }

    /**
     * Index 0 is the CdOrPrtry position.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, CdOrPrtry_NAME, cdOrPrtry);
        ps.printElement(null, Issr_NAME, issr);
    }

    /**
     * Shared by createChild and printValue, so the parsed and printed tag names stay identical.
     */
    private static final String CdOrPrtry_NAME = "CdOrPrtry";
    private static final String Issr_NAME = "Issr";
}
