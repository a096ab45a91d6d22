/*
 * Pairs a mandatory Cd with a mandatory Fmly. This class is the Domn child of
 * BankTransactionCodeStructure4 and in turn holds a BankTransactionCodeStructure6 as Fmly. Both
 * values come from the two-argument constructor or from parsing, since there are no setters.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure5 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * Cd.
     * min: 1, unbounded: 0
     */
    private ExternalBankTransactionDomain1Code cd;
    
    public ExternalBankTransactionDomain1Code getCd() {
    	return cd;
    }
    
    /**
     * Fmly.
     * min: 1, unbounded: 0
     */
    private BankTransactionCodeStructure6 fmly;
    
    public BankTransactionCodeStructure6 getFmly() {
    	return fmly;
    }
    
    /**
     * Constructor with all mandatory fields.
     */
    public BankTransactionCodeStructure5(
    		ExternalBankTransactionDomain1Code cd,
    		BankTransactionCodeStructure6 fmly ) {
    		
        this.cd = cd;
        this.fmly = fmly;
    }
    
    /**
     * Default constructor.
     */
    public BankTransactionCodeStructure5() {    
    }

    /**
     * Cd is expected at position 0 and Fmly at 1, the order printValue also writes. The stored
     * field and the returned object are the same instance, so filling one fills the other.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "Cd".equals(localName) && parser.allowChild(0) ) {
                return (cd = new ExternalBankTransactionDomain1Code());
            }
            
            if ( "Fmly".equals(localName) && parser.allowChild(1) ) {
                return (fmly = new BankTransactionCodeStructure6());
            }
        }
    	
    	return null;
    }

 /**
  * Passes 1, the position of Fmly, because both children are mandatory and Fmly comes last.
  */
 protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 1 );
    }
    
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "Cd", cd );
    	ps.printElement( null, "Fmly", fmly );
    }
    
}
