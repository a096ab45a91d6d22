/*
 * Carries MsgId, marked min 1, and four optional values, PmtInfId, NbOfTxs, TtlAmt and CdtDbtInd.
 * They are set through setters or created by createChild during parsing, and printValue writes
 * them out in that fixed order. MsgId is the first child at position 0, and the other four follow
 * at positions 1 to 4.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BatchInformation2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * MsgId.
     * min: 1, unbounded: 0
     * Use type-save accessor method(s).
     */
    private Max35Text msgId;
    
    public Max35Text getMsgId() {
    	return msgId;
    }
    
    public void setMsgId( Max35Text msgId ) {
    	this.msgId = msgId;
    }
    
    /**
     * PmtInfId.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private Max35Text pmtInfId;
    
    public Max35Text getPmtInfId() {
    	return pmtInfId;
    }
    
    public void setPmtInfId( Max35Text pmtInfId ) {
    	this.pmtInfId = pmtInfId;
    }
    
    /**
     * NbOfTxs.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private Max15NumericText nbOfTxs;
    
    public Max15NumericText getNbOfTxs() {
    	return nbOfTxs;
    }
    
    public void setNbOfTxs( Max15NumericText nbOfTxs ) {
    	this.nbOfTxs = nbOfTxs;
    }
    
    /**
     * TtlAmt.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private ActiveOrHistoricCurrencyAndAmount ttlAmt;
    
    public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
    	return ttlAmt;
    }
    
    public void setTtlAmt( ActiveOrHistoricCurrencyAndAmount ttlAmt ) {
    	this.ttlAmt = ttlAmt;
    }
    
    /**
     * CdtDbtInd.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private CreditDebitCode cdtDbtInd;
    
    public CreditDebitCode getCdtDbtInd() {
    	return cdtDbtInd;
    }
    
    public void setCdtDbtInd( CreditDebitCode cdtDbtInd ) {
    	this.cdtDbtInd = cdtDbtInd;
    }
    
    /**
     * MsgId is offered with allowChild(0), and the four optional children with allowChild(-1, n)
     * for n from 1 to 4. A child that matches no name, lies in another namespace or is refused
     * makes the method return null; a repeated child that the parser accepts replaces the earlier
     * object.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "MsgId".equals(localName) && parser.allowChild(0) ) {
                return (msgId = new Max35Text());
            }
            
            if ( "PmtInfId".equals(localName) && parser.allowChild( -1, 1 ) ) {
                return (pmtInfId = new Max35Text());
            }
            
            if ( "NbOfTxs".equals(localName) && parser.allowChild( -1, 2 ) ) {
                return (nbOfTxs = new Max15NumericText());
            }
            
            if ( "TtlAmt".equals(localName) && parser.allowChild( -1, 3 ) ) {
                return (ttlAmt = new ActiveOrHistoricCurrencyAndAmount());
            }
            
            if ( "CdtDbtInd".equals(localName) && parser.allowChild( -1, 4 ) ) {
                return (cdtDbtInd = new CreditDebitCode());
            }
        }
    	
    	return null;
    }

    /**
     * Writes all five in the order of their parsing positions 0 to 4, so output order does not
     * depend on the order in which setters were called.
     */
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "MsgId", msgId );
    	ps.printElement( null, "PmtInfId", pmtInfId );
    	ps.printElement( null, "NbOfTxs", nbOfTxs );
    	ps.printElement( null, "TtlAmt", ttlAmt );
    	ps.printElement( null, "CdtDbtInd", cdtDbtInd );
    }
    
}
