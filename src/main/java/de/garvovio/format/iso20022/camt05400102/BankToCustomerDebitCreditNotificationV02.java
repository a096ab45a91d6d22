/*
 * Holds one mandatory GrpHdr followed by one or more Ntfctn entries, read through createChild and
 * written through printValue. GrpHdr is kept in a field, while each Ntfctn element appends a new
 * AccountNotification2 to the ntfctns list, so the list keeps document order. The constructor sets
 * only GrpHdr; notifications are added through the list returned by getNtfctns.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class BankToCustomerDebitCreditNotificationV02 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * GrpHdr.
     * min: 1, unbounded: 0
     */
    private GroupHeader42 grpHdr;
    
    public GroupHeader42 getGrpHdr() {
    	return grpHdr;
    }
    
    /**
     * Ntfctn.
     * min: 1, unbounded: -1
     * Use type-save accessor method(s).
     */
    private List<AccountNotification2> ntfctns = new ArrayList<>( 1 );
    
    public List<AccountNotification2> getNtfctns() {
    	return ntfctns;
    }
    
    /**
     * Constructor with all mandatory fields.
     */
    public BankToCustomerDebitCreditNotificationV02(
    		GroupHeader42 grpHdr ) {
    		
        this.grpHdr = grpHdr;
    }
    
    /**
     * Default constructor.
     */
    public BankToCustomerDebitCreditNotificationV02() {    
    }

    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "GrpHdr".equals(localName) && parser.allowChild(0) ) {
                return (grpHdr = new GroupHeader42());
            }
            
            // Each accepted Ntfctn creates a fresh entry and appends it. The returned object is
            // the instance held in the list, so its later content shows up there.
            if ( "Ntfctn".equals(localName) && parser.allowOrIsChild( 1 ) ) {
            	AccountNotification2 toReturn = new AccountNotification2();
            	ntfctns.add( toReturn );
            	return toReturn;
            }
        }
    	
    	return null;
    }

    /**
     * Index 1 is the position of Ntfctn, which is marked min 1 and is the last mandatory child.
     */
    protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 1 );
    }
    
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "GrpHdr", grpHdr );
    	ps.printElements( null, "Ntfctn", ntfctns );
    }
    
}
