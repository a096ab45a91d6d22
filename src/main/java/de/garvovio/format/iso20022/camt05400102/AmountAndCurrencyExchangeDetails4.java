/*
 * Carries a mandatory Tp and a mandatory Amt plus an optional CcyXchg, and serves as one entry of
 * the PrtryAmt list in AmountAndCurrencyExchange3. Tp and Amt have only getters, so they come
 * either from the two-argument constructor or from parsing; CcyXchg can also be set directly.
 * createChild and printValue use the same order Tp, Amt, CcyXchg, with positions 0, 1 and 2.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * Tp.
     * min: 1, unbounded: 0
     */
    private Max35Text tp;
    
    public Max35Text getTp() {
    	return tp;
    }
    
    /**
     * Amt.
     * min: 1, unbounded: 0
     */
    private ActiveOrHistoricCurrencyAndAmount amt;
    
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
    	return amt;
    }
    
    /**
     * CcyXchg.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private CurrencyExchange5 ccyXchg;
    
    public CurrencyExchange5 getCcyXchg() {
    	return ccyXchg;
    }
    
    public void setCcyXchg( CurrencyExchange5 ccyXchg ) {
    	this.ccyXchg = ccyXchg;
    }
    
    /**
     * Constructor with all mandatory fields.
     */
    public AmountAndCurrencyExchangeDetails4(
    		Max35Text tp,
    		ActiveOrHistoricCurrencyAndAmount amt ) {
    		
        this.tp = tp;
        this.amt = amt;
    }
    
    /**
     * Default constructor.
     */
    public AmountAndCurrencyExchangeDetails4() {    
    }

    /**
     * Each recognized child is created empty, stored and returned, so filling the returned object
     * fills the stored one. An unknown name, a foreign namespace or a refusal by the parser gives
     * null.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "Tp".equals(localName) && parser.allowChild(0) ) {
                return (tp = new Max35Text());
            }
            
            if ( "Amt".equals(localName) && parser.allowChild(1) ) {
                return (amt = new ActiveOrHistoricCurrencyAndAmount());
            }
            
            if ( "CcyXchg".equals(localName) && parser.allowChild(2) ) {
                return (ccyXchg = new CurrencyExchange5());
            }
        }
    	
    	return null;
    }

 /**
  * 1 is the position of Amt, the last child marked min 1. Tp at position 0 comes before it, and
  * the optional CcyXchg at position 2 comes after it.
  */
 protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 1 );
    }
    
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "Tp", tp );
    	ps.printElement( null, "Amt", amt );
    	ps.printElement( null, "CcyXchg", ccyXchg );
    }
    
}
