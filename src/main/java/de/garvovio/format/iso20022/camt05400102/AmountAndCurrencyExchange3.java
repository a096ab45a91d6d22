/*
 * Holds up to four single amount details (InstdAmt, TxAmt, CntrValAmt, AnncdPstngAmt) and any
 * number of PrtryAmt entries. It is filled from XML by createChild and written back by printValue.
 * During parsing, createChild creates an empty child for each recognized element name, stores it
 * in the matching field or list and returns that same instance, so whatever is later filled into
 * the returned element is what the getters expose. printValue writes the children in one fixed
 * order, and that order matches the positions 0 to 4 handed to the parser. All five children are
 * marked min 0, and no constructor sets any of them.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchange3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * InstdAmt.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private AmountAndCurrencyExchangeDetails3 instdAmt;
    
    public AmountAndCurrencyExchangeDetails3 getInstdAmt() {
    	return instdAmt;
    }
    
    public void setInstdAmt( AmountAndCurrencyExchangeDetails3 instdAmt ) {
    	this.instdAmt = instdAmt;
    }
    
    /**
     * TxAmt.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private AmountAndCurrencyExchangeDetails3 txAmt;
    
    public AmountAndCurrencyExchangeDetails3 getTxAmt() {
    	return txAmt;
    }
    
    public void setTxAmt( AmountAndCurrencyExchangeDetails3 txAmt ) {
    	this.txAmt = txAmt;
    }
    
    /**
     * CntrValAmt.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private AmountAndCurrencyExchangeDetails3 cntrValAmt;
    
    public AmountAndCurrencyExchangeDetails3 getCntrValAmt() {
    	return cntrValAmt;
    }
    
    public void setCntrValAmt( AmountAndCurrencyExchangeDetails3 cntrValAmt ) {
    	this.cntrValAmt = cntrValAmt;
    }
    
    /**
     * AnncdPstngAmt.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;
    
    public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt() {
    	return anncdPstngAmt;
    }
    
    public void setAnncdPstngAmt( AmountAndCurrencyExchangeDetails3 anncdPstngAmt ) {
    	this.anncdPstngAmt = anncdPstngAmt;
    }
    
    /**
     * PrtryAmt.
     * min: 0, unbounded: -1
     * Use type-save accessor method(s).
     */
    private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<>( 0 );
    
    public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts() {
    	return prtryAmts;
    }
    
    /**
     * Returns null when the namespace check fails, when the local name matches none of the five,
     * or when the parser refuses the child at its position. If the parser accepts a second copy of
     * a single-valued element, the new object replaces the earlier one in its field.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "InstdAmt".equals(localName) && parser.allowChild(0) ) {
                return (instdAmt = new AmountAndCurrencyExchangeDetails3());
            }
            
            if ( "TxAmt".equals(localName) && parser.allowChild( -1, 1 ) ) {
                return (txAmt = new AmountAndCurrencyExchangeDetails3());
            }
            
            if ( "CntrValAmt".equals(localName) && parser.allowChild( -1, 2 ) ) {
                return (cntrValAmt = new AmountAndCurrencyExchangeDetails3());
            }
            
            if ( "AnncdPstngAmt".equals(localName) && parser.allowChild( -1, 3 ) ) {
                return (anncdPstngAmt = new AmountAndCurrencyExchangeDetails3());
            }
            
            // Unlike the other four, PrtryAmt goes through allowOrIsChild and is appended rather
            // than assigned, so each accepted PrtryAmt element adds a new list entry in document
            // order.
            if ( "PrtryAmt".equals(localName) && parser.allowOrIsChild( -1, 4 ) ) {
            	AmountAndCurrencyExchangeDetails4 toReturn = new AmountAndCurrencyExchangeDetails4();
            	prtryAmts.add( toReturn );
            	return toReturn;
            }
        }
    	
    	return null;
    }

    /**
     * Output order is fixed by these calls and does not depend on the order in which setters were
     * called; the list goes out through printElements.
     */
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "InstdAmt", instdAmt );
    	ps.printElement( null, "TxAmt", txAmt );
    	ps.printElement( null, "CntrValAmt", cntrValAmt );
    	ps.printElement( null, "AnncdPstngAmt", anncdPstngAmt );
    	ps.printElements( null, "PrtryAmt", prtryAmts );
    }
    
}
