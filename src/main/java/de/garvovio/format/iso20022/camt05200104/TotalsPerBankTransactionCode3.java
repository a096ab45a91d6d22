package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 *  Set of elements to provide transaction totals per bank transaction code.
 */
public class TotalsPerBankTransactionCode3 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Number of individual entries (records).
  private Max15NumericText nbOfNtries;


  public Max15NumericText getNbOfNtries() {
    return this.nbOfNtries;
  }

  public void setNbOfNtries(Max15NumericText nbOfNtries) {
    this.nbOfNtries = nbOfNtries;
  }


  // Total monetary value of net entries in the message or group or transactions (including net zero).
  private DecimalNumber sum;


  public DecimalNumber getSum() {
    return this.sum;
  }

  public void setSum(DecimalNumber sum) {
    this.sum = sum;
  }


  // Total amount and direction of net entries in the message or group or transactions (net zero is considered as credit entries).
  private AmountAndDirection35 ttlNetNtry;


  public AmountAndDirection35 getTtlNetNtry() {
    return this.ttlNetNtry;
  }

  public void setTtlNetNtry(AmountAndDirection35 ttlNetNtry) {
    this.ttlNetNtry = ttlNetNtry;
  }


  // Set to true if the details contain forecast entries.
  private TrueFalseIndicator fcstInd;


  public TrueFalseIndicator getFcstInd() {
    return this.fcstInd;
  }

  public void setFcstInd(TrueFalseIndicator fcstInd) {
    this.fcstInd = fcstInd;
  }


  // Bank transaction code used to summarise entries (used when the summary is provided on a per PCC + Type basis).
  private BankTransactionCodeStructure4 bkTxCd;


  public BankTransactionCodeStructure4 getBkTxCd() {
    return this.bkTxCd;
  }


  // Availability date and related amount.
  private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);

  public List<CashBalanceAvailability2> getAvlbtys() {
    return this.avlbtys;
  }


  /**
   * BkTxCd is the only mandatory child, so this constructor takes it; all other fields stay
   * optional.
   */
  public TotalsPerBankTransactionCode3(BankTransactionCodeStructure4 bkTxCd) {
    this.bkTxCd = bkTxCd;
  }

  public TotalsPerBankTransactionCode3() {
  }


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("NbOfNtries".equals(localName) && parser.allowChild(0)) return this.nbOfNtries = new Max15NumericText();
      if ("Sum".equals(localName) && parser.allowChild(-1, 1)) return this.sum = new DecimalNumber();
      if ("TtlNetNtry".equals(localName) && parser.allowChild(-1, 2)) return this.ttlNetNtry = new AmountAndDirection35();
      if ("FcstInd".equals(localName) && parser.allowChild(-1, 3)) return this.fcstInd = new TrueFalseIndicator();
      if ("BkTxCd".equals(localName) && parser.allowChild(-1, 4)) return this.bkTxCd = new BankTransactionCodeStructure4();
      // Avlbty is checked at position 5 only, yet it may repeat because an earlier Avlbty also
      // counts as this position.
      if ("Avlbty".equals(localName) && parser.allowOrIsChild(5)) {
        CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
        this.avlbtys.add(toReturn);
        return toReturn;
      }

    }
    return null;
  }


  /**
   * Position 4 is BkTxCd, the last mandatory child; a total without a bank transaction code fails
   * here.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(4);
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "NbOfNtries", this.nbOfNtries);
    ps.printElement(null, "Sum", this.sum);
    ps.printElement(null, "TtlNetNtry", this.ttlNetNtry);
    ps.printElement(null, "FcstInd", this.fcstInd);
    ps.printElement(null, "BkTxCd", this.bkTxCd);
    ps.printElements(null, "Avlbty", this.avlbtys);
  }
}
