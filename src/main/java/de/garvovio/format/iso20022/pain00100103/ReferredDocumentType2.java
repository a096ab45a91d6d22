package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds the CdOrPrtry choice and an optional Issr text, read and written in that order.
 */
public class ReferredDocumentType2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ReferredDocumentType1Choice cdOrPrtry;

       /**
     * Returns a {@link ReferredDocumentType1Choice} object. 
     *
     * @return a {@link ReferredDocumentType1Choice} object. 
     */
    public ReferredDocumentType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }
    

    private Max35Text issr;

       /**
     * Returns a {@link Max35Text} object. 
     *
     * @return a {@link Max35Text} object. 
     */
    public Max35Text getIssr() {
        return issr;
    }
    
public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    /**
     * Creates a new {@link ReferredDocumentType2} object.
     * @param cdOrPrtry A {@link ReferredDocumentType1Choice}
     */
    public ReferredDocumentType2(ReferredDocumentType1Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    /**
     * Creates a new {@link ReferredDocumentType2} object.
     */
    public ReferredDocumentType2() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
           // CdOrPrtry is expected as the first child (index 0); once it is set, Issr is next in
           // sequence.
           if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
                return cdOrPrtry = new ReferredDocumentType1Choice();
            }
           // An Issr that arrives out of order is not matched here, and the method returns null
           // for it.
           if ("Issr".equals(localName) && parser.allowChild(1)) {
               return issr = new Max35Text();
           }
        }
        // Null means this element does not accept the child, so the parser must handle it
        // elsewhere.
        return null;
    }
    
    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Check all mandatory children
        parser.checkLastMandatory(0);
    }
    
	@Override
	protected void printValue(EbicsPrintStream ps) {
        // Printing follows the same order as parsing, so a written document parses back into the
        // same fields.
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
	}


    
}
