package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Batch details: MsgId, PmtInfId, NbOfTxs, TtlAmt and CdtDbtInd are all optional but must keep
 * this order.
 */
public class BatchInformation2 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private Max35Text msgId;

  /**
   * Unique and unambiguous identifier for a group of individual transactions.
   */
  public Max35Text getMsgId() {
    return msgId;
  }

  /**
   * Unique and unambiguous identifier for a group of individual transactions.
   */
  public void setMsgId(Max35Text msgId) {
    this.msgId = msgId;
  }
  
  private Max35Text pmtInfId;

  /**
   * Point to point reference, as assigned by the instructing party, and sent to the next party in the chain to unambiguously identify the group of individual transactions.
   */
  public Max35Text getPmtInfId() {
    return pmtInfId;
  }

  /**
   * Point to point reference, as assigned by the instructing party, and sent to the next party in the chain to unambiguously identify the group of individual transactions.
   */
  public void setPmtInfId(Max35Text pmtInfId) {
    this.pmtInfId = pmtInfId;
  }
  
  private Max15NumericText nbOfTxs;

  /**
   * Number of individual transactions contained in the batch.
   */
  public Max15NumericText getNbOfTxs() {
    return nbOfTxs;
  }

  /**
   * Number of individual transactions contained in the batch.
   */
  public void setNbOfTxs(Max15NumericText nbOfTxs) {
    this.nbOfTxs = nbOfTxs;
  }
  
  private ActiveOrHistoricCurrencyAndAmount ttlAmt;

  /**
   * Total of all individual amounts included in the group, irrespective of currencies.
   */
  public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
    return ttlAmt;
  }

  /**
   * Total of all individual amounts included in the group, irrespective of currencies.
   */
  public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
    this.ttlAmt = ttlAmt;
  }
  
  private CreditDebitCode cdtDbtInd;

  /**
   * Indicates whether the batch is a credit or a debit batch.
   */
  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }

  /**
   * Indicates whether the batch is a credit or a debit batch.
   */
  public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
    this.cdtDbtInd = cdtDbtInd;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // The -1 in each allowChild lets a child open the element when every earlier child is absent.
    // For example TtlAmt alone is valid, but TtlAmt followed by MsgId is rejected, because MsgId's
    // slot 0 comes before TtlAmt's slot 3.
    if(parser.isParentUri(uri)) {
      if("MsgId".equals(localName) && parser.allowChild(0)) return msgId = new Max35Text();
      else if("PmtInfId".equals(localName) && parser.allowChild(-1, 1)) return pmtInfId = new Max35Text();
      else if("NbOfTxs".equals(localName) && parser.allowChild(-1, 2)) return nbOfTxs = new Max15NumericText();
      else if("TtlAmt".equals(localName) && parser.allowChild(-1, 3)) return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
      else if("CdtDbtInd".equals(localName) && parser.allowChild(-1, 4)) return cdtDbtInd = new CreditDebitCode();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // This order must match the slot indexes in createChild, so that the output parses back.
    ps.printElement(null, "MsgId", msgId);
    ps.printElement(null, "PmtInfId", pmtInfId);
    ps.printElement(null, "NbOfTxs", nbOfTxs);
    ps.printElement(null, "TtlAmt", ttlAmt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
  }
  
}
