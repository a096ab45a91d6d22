/*
 * Holds return-reason data as four optional children read in sequence: OrgnlBkTxCd, Orgtr, Rsn and
 * any number of AddtlInf texts. createChild fills the fields from tags, and printValue writes them
 * back in the same order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReturnReasonInformation10 extends EbicsElement {

    private static final long serialVersionUID = 1;
    
	/* Begin <xs:sequence> */

    private BankTransactionCodeStructure4 orgnlBkTxCd;
    
    public BankTransactionCodeStructure4 getOrgnlBkTxCd() { return orgnlBkTxCd; }
    public void setOrgnlBkTxCd( BankTransactionCodeStructure4 orgnlBkTxCd ) { this.orgnlBkTxCd = orgnlBkTxCd; }

    private PartyIdentification32 orgtr;

    public PartyIdentification32 getOrgtr() { return orgtr; }
    public void setOrgtr( PartyIdentification32 orgtr ) { this.orgtr = orgtr; }

    private ReturnReason5Choice rsn;

    public ReturnReason5Choice getRsn() { return rsn; }
    public void setRsn( ReturnReason5Choice rsn ) { this.rsn = rsn; }

    /**
     * Filled only by appending, either in createChild or through the list the getter returns. No
     * setter replaces it.
     */
    private List< Max105Text > addtlInfs;
	
    public List< Max105Text > getAddtlInfs() { return addtlInfs; }
    
    /* End <xs:sequence> */
    
    public ReturnReasonInformation10() {
    	// The only constructor. It creates the list, so getAddtlInfs never returns null.
    	addtlInfs = new ArrayList< Max105Text >( 0 );
    }

    /**
     * Positions run 0 to 3 in sequence order. The smaller number is -1 on every call because none
     * of these children is mandatory, and for the same reason no endElement check is overridden
     * here.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if( parser.isParentUri( uri ) ) {
    		/* Check for <xs:sequence> */
	        if( "OrgnlBkTxCd".equals( localName ) && parser.allowChild( 0 ) ) {
	            return orgnlBkTxCd = new BankTransactionCodeStructure4();
	        }
	        if( "Orgtr".equals( localName ) && parser.allowChild( -1, 1 ) ) {
	            return orgtr = new PartyIdentification32();
	        }
	        if( "Rsn".equals( localName ) && parser.allowChild( -1, 2 ) ) {
	            return rsn = new ReturnReason5Choice();
	        }
	        // Each AddtlInf tag appends its own Max105Text, so two tags give two list items.
	        if( "AddtlInf".equals( localName ) && parser.allowOrIsChild( -1, 3 ) ) {
	        	Max105Text toReturn = new Max105Text();
	            addtlInfs.add( toReturn );
	            return toReturn;
	        }
            /* End <xs:sequence> */
    	}
    	return null;
    }
    
    /**
     * The print order follows the sequence positions in createChild.
     */
    protected void printValue( EbicsPrintStream ps ) {
        /* Begin <xs:sequence> */
    	ps.printElement( null, "OrgnlBkTxCd", orgnlBkTxCd );
    	ps.printElement( null, "Orgtr", orgtr );
    	ps.printElement( null, "Rsn", rsn );
    	ps.printElements( null, "AddtlInf", addtlInfs );
    	/* End <xs:sequence> */
    }
    
}
