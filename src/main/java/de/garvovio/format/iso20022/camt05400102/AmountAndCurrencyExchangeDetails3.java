/*
 * Pairs a mandatory Amt with an optional CcyXchg and can be built either through the one-argument
 * constructor or by parsing through createChild. Amt has no setter, so outside parsing it is set
 * only by that constructor and stays null after the default constructor.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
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
    public AmountAndCurrencyExchangeDetails3(
    		ActiveOrHistoricCurrencyAndAmount amt ) {
    		
        this.amt = amt;
    }
    
    /**
     * Default constructor.
     */
    public AmountAndCurrencyExchangeDetails3() {    
    }

    /**
     * Amt is asked for at position 0 and CcyXchg at position 1, the same order printValue writes
     * them. Any other name or namespace yields null.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "Amt".equals(localName) && parser.allowChild(0) ) {
                return (amt = new ActiveOrHistoricCurrencyAndAmount());
            }
            
            if ( "CcyXchg".equals(localName) && parser.allowChild(1) ) {
                return (ccyXchg = new CurrencyExchange5());
            }
        }
    	
    	return null;
    }

 /**
  * Position 0 is passed because Amt, marked min 1, is the last mandatory child. If a mandatory
  * child is added or the children are reordered, this index has to follow it.
  */
 protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 0 );
    }
    
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "Amt", amt );
    	ps.printElement( null, "CcyXchg", ccyXchg );
    }
    
}
