/*
 * Holds the mandatory Cd and SubFmlyCd codes that BankTransactionCodeStructure5 keeps as its Fmly
 * child. Values arrive either through the two-argument constructor or through createChild during
 * parsing, and printValue writes them back in the order Cd, SubFmlyCd.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * Cd.
     * min: 1, unbounded: 0
     */
    private ExternalBankTransactionFamily1Code cd;
    
    public ExternalBankTransactionFamily1Code getCd() {
    	return cd;
    }
    
    /**
     * SubFmlyCd.
     * min: 1, unbounded: 0
     */
    private ExternalBankTransactionSubFamily1Code subFmlyCd;
    
    public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
    	return subFmlyCd;
    }
    
    /**
     * Constructor with all mandatory fields.
     */
    public BankTransactionCodeStructure6(
    		ExternalBankTransactionFamily1Code cd,
    		ExternalBankTransactionSubFamily1Code subFmlyCd ) {
    		
        this.cd = cd;
        this.subFmlyCd = subFmlyCd;
    }
    
    /**
     * Default constructor.
     */
    public BankTransactionCodeStructure6() {    
    }

    /**
     * Cd at position 0 comes before SubFmlyCd at position 1. A local name outside these two,
     * another namespace or a refusal by the parser makes the method return null, and nothing is
     * stored here.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "Cd".equals(localName) && parser.allowChild(0) ) {
                return (cd = new ExternalBankTransactionFamily1Code());
            }
            
            if ( "SubFmlyCd".equals(localName) && parser.allowChild(1) ) {
                return (subFmlyCd = new ExternalBankTransactionSubFamily1Code());
            }
        }
    	
    	return null;
    }

 /**
  * 1 is the position of SubFmlyCd, the later of the two mandatory children; reordering the
  * children would require changing this index too.
  */
 protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 1 );
    }
    
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "Cd", cd );
    	ps.printElement( null, "SubFmlyCd", subFmlyCd );
    }
    
}
