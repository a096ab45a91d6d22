/*
 * Pairs a document type choice (CdOrPrtry) with an optional issuer text (Issr). createChild builds
 * each child by its local name in the parent namespace, after a positional allowChild check.
 * endElement asks the parser to check that the mandatory child at position 0 was seen. printValue
 * writes CdOrPrtry before Issr.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Schema Type
public class ReferredDocumentType2 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    /**
     * No setter exists, so this value comes only from the one-argument constructor or from
     * parsing.
     */
    private ReferredDocumentType1Choice cdOrPrtry;

    /**
     * @return the cdOrPrtry
     */
    public ReferredDocumentType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }


    private Max35Text issr;

    /**
     * @return the issr
     */
    public Max35Text getIssr() {
        return issr;
    }

    /**
     * @param issr the issr to set
     */
    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }




    /**
     * Allocate a ReferredDocumentType2
     */
    public ReferredDocumentType2(ReferredDocumentType1Choice cdOrPrtry) {
        super();
        this.cdOrPrtry = cdOrPrtry;
    }

    /**
     * Instance empty constructor
     */
    public ReferredDocumentType2() {
        super();
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    	if (parser.isParentUri(uri)) {
    		if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
    			return cdOrPrtry = new ReferredDocumentType1Choice();
    		}
    		// Issr uses the single-argument allowChild with position 1. The sibling classes use
    		// the (-1, position) form instead.
    		if ("Issr".equals(localName) && parser.allowChild(1)) {
    			return issr = new Max35Text();
    		}
    	}
        return null;
    }
        
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 0 is CdOrPrtry, so this check applies to that child and not to the optional
        // Issr.
        parser.checkLastMandatory(0);
    }
    
    protected void printValue(EbicsPrintStream ps) {
    	ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    	ps.printElement(null, "Issr", issr);
    }

}
