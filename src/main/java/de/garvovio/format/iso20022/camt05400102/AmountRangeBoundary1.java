/*
 * Holds BdryAmt and Incl, both mandatory, set either through the two-argument constructor or by
 * parsing the BdryAmt and Incl child elements. There are no setters, so after construction a new
 * value can only arrive through another parse into the same fields.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountRangeBoundary1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * BdryAmt.
     * min: 1, unbounded: 0
     */
    private ImpliedCurrencyAndAmount bdryAmt;
    
    public ImpliedCurrencyAndAmount getBdryAmt() {
    	return bdryAmt;
    }
    
    /**
     * Incl.
     * min: 1, unbounded: 0
     */
    private YesNoIndicator incl;
    
    public YesNoIndicator getIncl() {
    	return incl;
    }
    
    /**
     * Constructor with all mandatory fields.
     */
    public AmountRangeBoundary1(
    		ImpliedCurrencyAndAmount bdryAmt,
    		YesNoIndicator incl ) {
    		
        this.bdryAmt = bdryAmt;
        this.incl = incl;
    }
    
    /**
     * Default constructor.
     */
    public AmountRangeBoundary1() {    
    }

    /**
     * BdryAmt takes position 0 and Incl position 1, matching printValue. A null return means the
     * element was neither of these two, was in another namespace, or was refused by the parser.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "BdryAmt".equals(localName) && parser.allowChild(0) ) {
                return (bdryAmt = new ImpliedCurrencyAndAmount());
            }
            
            if ( "Incl".equals(localName) && parser.allowChild(1) ) {
                return (incl = new YesNoIndicator());
            }
        }
    	
    	return null;
    }

 /**
  * Both children are mandatory, so the index passed is 1, the position of Incl, the later of the
  * two.
  */
 protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 1 );
    }
    
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "BdryAmt", bdryAmt );
    	ps.printElement( null, "Incl", incl );
    }
    
}
