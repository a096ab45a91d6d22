/*
 * Holds two optional children, Domn and Prtry, each settable directly or created by createChild
 * while parsing, and printValue writes them in that order. Neither child is mandatory, and unlike
 * the classes here with a mandatory child, this class does not override endElement.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * Domn.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private BankTransactionCodeStructure5 domn;
    
    public BankTransactionCodeStructure5 getDomn() {
    	return domn;
    }
    
    public void setDomn( BankTransactionCodeStructure5 domn ) {
    	this.domn = domn;
    }
    
    /**
     * Prtry.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private ProprietaryBankTransactionCodeStructure1 prtry;
    
    public ProprietaryBankTransactionCodeStructure1 getPrtry() {
    	return prtry;
    }
    
    public void setPrtry( ProprietaryBankTransactionCodeStructure1 prtry ) {
    	this.prtry = prtry;
    }
    
    /**
     * Domn is checked with allowChild(0), and Prtry with the two-argument allowChild(-1, 1), the
     * same form that BatchInformation2 and BranchData2 use for their later optional children.
     * Unmatched input returns null.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "Domn".equals(localName) && parser.allowChild(0) ) {
                return (domn = new BankTransactionCodeStructure5());
            }
            
            if ( "Prtry".equals(localName) && parser.allowChild( -1, 1 ) ) {
                return (prtry = new ProprietaryBankTransactionCodeStructure1());
            }
        }
    	
    	return null;
    }

    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "Domn", domn );
    	ps.printElement( null, "Prtry", prtry );
    }
    
}
