/*
 * Describes a batch of entries by message id, payment information id, transaction count, total
 * amount and credit/debit indicator. All five are documented as possibly null, and each has a
 * getter and a setter. The class declares no constructor and has no endElement override, so
 * parsing here makes no checkLastMandatory call. createChild recognises the five tags, creates the
 * matching value object, stores it and returns it to the parser to be filled. printValue writes
 * the fields back in that same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BatchInformation2 complex type.
 * 
 */
public class BatchInformation2 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    private Max35Text msgId;
    private Max35Text pmtInfId;
    /**
     * The transaction count is held as numeric text, not as an integer type.
     */
    private Max15NumericText nbOfTxs;
    private ActiveOrHistoricCurrencyAndAmount ttlAmt;
    private CreditDebitCode cdtDbtInd;

    /**
     * <p>The msgId property.
     * @return possibly <code>null</code>
     */
    public Max35Text getMsgId() {
        return msgId;
    }
    
    /**
     * <p>Sets the msgId property.
     */
    public void setMsgId(Max35Text msgId) {
        this.msgId = msgId;
    }
    
    /**
     * <p>The pmtInfId property.
     * @return possibly <code>null</code>
     */
    public Max35Text getPmtInfId() {
        return pmtInfId;
    }
    
    /**
     * <p>Sets the pmtInfId property.
     */
    public void setPmtInfId(Max35Text pmtInfId) {
        this.pmtInfId = pmtInfId;
    }
    
    /**
     * <p>The nbOfTxs property.
     * @return possibly <code>null</code>
     */
    public Max15NumericText getNbOfTxs() {
        return nbOfTxs;
    }
    
    /**
     * <p>Sets the nbOfTxs property.
     */
    public void setNbOfTxs(Max15NumericText nbOfTxs) {
        this.nbOfTxs = nbOfTxs;
    }
    
    /**
     * <p>The ttlAmt property.
     * @return possibly <code>null</code>
     */
    public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
        return ttlAmt;
    }
    
    /**
     * <p>Sets the ttlAmt property.
     */
    public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
        this.ttlAmt = ttlAmt;
    }
    
    /**
     * <p>The cdtDbtInd property.
     * @return possibly <code>null</code>
     */
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }
    
    /**
     * <p>Sets the cdtDbtInd property.
     */
    public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
        this.cdtDbtInd = cdtDbtInd;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // MsgId is first and checked with allowChild(0) alone. The four later children each
            // pass -1 plus their position, 1 to 4.
            if ("MsgId".equals(localName) && parser.allowChild(0)) return (msgId = new Max35Text());
            if ("PmtInfId".equals(localName) && parser.allowChild(-1, 1)) return (pmtInfId = new Max35Text());
            if ("NbOfTxs".equals(localName) && parser.allowChild(-1, 2)) return (nbOfTxs = new Max15NumericText());
            if ("TtlAmt".equals(localName) && parser.allowChild(-1, 3)) return (ttlAmt = new ActiveOrHistoricCurrencyAndAmount());
            // CdtDbtInd at position 4 is the last tag matched. If one of these tags passes
            // allowChild a second time, the new object replaces the stored field.
            if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 4)) return (cdtDbtInd = new CreditDebitCode());
        }
        // Unknown local names, or a uri not accepted as the parent's, return null.
        return null;
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Output order follows the position numbers used in createChild, 0 to 4.
        ps.printElement(null, "MsgId", msgId);
        ps.printElement(null, "PmtInfId", pmtInfId);
        ps.printElement(null, "NbOfTxs", nbOfTxs);
        ps.printElement(null, "TtlAmt", ttlAmt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    }
}
