/*
 * Wraps a mandatory FinInstnId and an optional BrnchId, which is a BranchData2 with its own
 * optional Id, Nm and PstlAdr. FinInstnId has no setter and is set only by the one-argument
 * constructor or by parsing; BrnchId can also be set directly.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * FinInstnId.
     * min: 1, unbounded: 0
     */
    private FinancialInstitutionIdentification7 finInstnId;
    
    public FinancialInstitutionIdentification7 getFinInstnId() {
    	return finInstnId;
    }
    
    /**
     * BrnchId.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private BranchData2 brnchId;
    
    public BranchData2 getBrnchId() {
    	return brnchId;
    }
    
    public void setBrnchId( BranchData2 brnchId ) {
    	this.brnchId = brnchId;
    }
    
    /**
     * Constructor with all mandatory fields.
     */
    public BranchAndFinancialInstitutionIdentification4(
    		FinancialInstitutionIdentification7 finInstnId ) {
    		
        this.finInstnId = finInstnId;
    }
    
    /**
     * Default constructor.
     */
    public BranchAndFinancialInstitutionIdentification4() {    
    }

    /**
     * FinInstnId is position 0 and BrnchId position 1, matching printValue. The created objects
     * are kept in the fields and returned, so whatever is filled into them is reachable through
     * the getters.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "FinInstnId".equals(localName) && parser.allowChild(0) ) {
                return (finInstnId = new FinancialInstitutionIdentification7());
            }
            
            if ( "BrnchId".equals(localName) && parser.allowChild(1) ) {
                return (brnchId = new BranchData2());
            }
        }
    	
    	return null;
    }

 /**
  * 0 is the position of FinInstnId, the only child marked min 1, so the index stays 0 even though
  * the optional BrnchId follows it.
  */
 protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 0 );
    }
    
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "FinInstnId", finInstnId );
    	ps.printElement( null, "BrnchId", brnchId );
    }
    
}
