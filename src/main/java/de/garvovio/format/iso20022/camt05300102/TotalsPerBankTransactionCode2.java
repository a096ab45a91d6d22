/*
 * Totals for one bank transaction code: entry count, sum, net amount, credit/debit indicator,
 * forecast flag, the code structure and a list of availabilities. createChild assigns positions 0
 * to 6 in the same order printValue writes them. endElement passes 5, the position of BkTxCd, to
 * checkLastMandatory. The one-argument constructor takes only that code structure, which has a
 * getter but no setter.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalsPerBankTransactionCode2 extends EbicsElement {
  private static final long serialVersionUID = 1L; 
  private Max15NumericText nbOfNtries;
  private DecimalNumber sum;
  private DecimalNumber ttlNetNtryAmt;
  private CreditDebitCode cdtDbtInd;
  private TrueFalseIndicator fcstInd;
  private BankTransactionCodeStructure4 bkTxCd;
  
  public Max15NumericText getNbOfNtries() {
    return nbOfNtries;
  }
  
  public void setNbOfNtries(Max15NumericText nbOfNtries) {
    this.nbOfNtries = nbOfNtries;
  }
  
  public DecimalNumber getSum() {
    return sum;
  }
  
  public void setSum(DecimalNumber sum) {
    this.sum = sum;
  }
  
  public DecimalNumber getTtlNetNtryAmt() {
    return ttlNetNtryAmt;
  }
  
  public void setTtlNetNtryAmt(DecimalNumber ttlNetNtryAmt) {
    this.ttlNetNtryAmt = ttlNetNtryAmt;
  }
  
  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }
  
  public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
    this.cdtDbtInd = cdtDbtInd;
  }
  
  public TrueFalseIndicator getFcstInd() {
    return fcstInd;
  }
  
  public void setFcstInd(TrueFalseIndicator fcstInd) {
    this.fcstInd = fcstInd;
  }
  
  public BankTransactionCodeStructure4 getBkTxCd() {
    return bkTxCd;
  }
  
  /**
   * Availability entries collect here. The list starts empty, and the getter returns it directly
   * so entries can be added.
   */
  private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);
  public List<CashBalanceAvailability2> getAvlbtys() {
    return avlbtys;
  }
  
  public TotalsPerBankTransactionCode2(BankTransactionCodeStructure4 bkTxCd) {
    this.bkTxCd = bkTxCd;
  }
  public TotalsPerBankTransactionCode2() {
  }
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("NbOfNtries".equals(localName) && parser.allowChild(0)) {
        return nbOfNtries = new Max15NumericText();
      }
      if ("Sum".equals(localName) && parser.allowChild(-1, 1)) {
        return sum = new DecimalNumber();
      }
      if ("TtlNetNtryAmt".equals(localName) && parser.allowChild(-1, 2)) {
        return ttlNetNtryAmt = new DecimalNumber();
      }
      if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 3)) {
        return cdtDbtInd = new CreditDebitCode();
      }
      if ("FcstInd".equals(localName) && parser.allowChild(-1, 4)) {
        return fcstInd = new TrueFalseIndicator();
      }
      if ("BkTxCd".equals(localName) && parser.allowChild(-1, 5)) {
        return bkTxCd = new BankTransactionCodeStructure4();
      }
      // Avlbty, at position 6 after BkTxCd, repeats, and each occurrence is appended as a new
      // CashBalanceAvailability2. Unlike the optional fields before it, the call passes only its
      // index, without -1.
      if ("Avlbty".equals(localName) && parser.allowOrIsChild(6)) {
        CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
        avlbtys.add(toReturn);
        return toReturn;
      }
    }
    return null;
  };
  
  /**
   * Position 5 is BkTxCd, the field without a setter that the constructor requires. Avlbty after
   * it is a list that may stay empty.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(5);
  };
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "NbOfNtries", nbOfNtries);
    ps.printElement(null, "Sum", sum);
    ps.printElement(null, "TtlNetNtryAmt", ttlNetNtryAmt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "FcstInd", fcstInd);
    ps.printElement(null, "BkTxCd", bkTxCd);
    ps.printElements(null, "Avlbty", avlbtys);
  };
  
}
