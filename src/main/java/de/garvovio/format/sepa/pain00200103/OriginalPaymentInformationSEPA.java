/*
 * Describes one original payment information block in a status report. It has a required
 * OrgnlPmtInfId given to the constructor and an optional transaction count, control sum and
 * PmtInfSts status set through setters. It also holds two repeating lists: status reasons, and
 * per-transaction information with status. createChild turns each recognised element name into a
 * new field value or a new list entry. printValue writes everything back in the same order the
 * position indices in createChild follow.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalPaymentInformationSEPA extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private RestrictedIdentificationSEPA1 orgnlPmtInfId;
  private Max15NumericText orgnlNbOfTxs;
  private DecimalNumber orgnlCtrlSum;
  private TransactionGroupStatusCodeSEPA pmtInfSts;

  public RestrictedIdentificationSEPA1 getOrgnlPmtInfId() {
    return orgnlPmtInfId;
  }

  public Max15NumericText getOrgnlNbOfTxs() {
    return orgnlNbOfTxs;
  }

  public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) {
    this.orgnlNbOfTxs = orgnlNbOfTxs;
  }

  public DecimalNumber getOrgnlCtrlSum() {
    return orgnlCtrlSum;
  }

  public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) {
    this.orgnlCtrlSum = orgnlCtrlSum;
  }

  public TransactionGroupStatusCodeSEPA getPmtInfSts() {
    return pmtInfSts;
  }

  public void setPmtInfSts(TransactionGroupStatusCodeSEPA pmtInfSts) {
    this.pmtInfSts = pmtInfSts;
  }

  /**
   * Begins empty with zero capacity; the getter exposes the live list, so additions made through
   * it are printed.
   */
  private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);

  public List<StatusReasonInformationSEPA> getStsRsnInfs() {
    return stsRsnInfs;
  }

  /**
   * Holds one PaymentTransactionInformationSEPA per TxInfAndSts element, in the order the elements
   * were read or added.
   */
  private List<PaymentTransactionInformationSEPA> txInfAndStss = new ArrayList<PaymentTransactionInformationSEPA>(0);

  public List<PaymentTransactionInformationSEPA> getTxInfAndStss() {
    return txInfAndStss;
  }

  public OriginalPaymentInformationSEPA(RestrictedIdentificationSEPA1 orgnlPmtInfId) {
    this.orgnlPmtInfId = orgnlPmtInfId;
  }

  public OriginalPaymentInformationSEPA() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("OrgnlPmtInfId".equals(localName) && parser.allowChild(0)) {
        // The second argument of each check is the child's position in printValue's order, 0
        // through 5; only the first two children use the one-argument form.
        return orgnlPmtInfId = new RestrictedIdentificationSEPA1();
      }
      if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(1)) {
        return orgnlNbOfTxs = new Max15NumericText();
      }
      // The first argument 0 here matches checkLastMandatory(0) below and the index of
      // OrgnlPmtInfId, the only child the constructor requires.
      if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(0, 2)) {
        return orgnlCtrlSum = new DecimalNumber();
      }
      if ("PmtInfSts".equals(localName) && parser.allowChild(0, 3)) {
        return pmtInfSts = new TransactionGroupStatusCodeSEPA();
      }
      // Repeating children go through allowOrIsChild; each StsRsnInf gets a new object appended to
      // the list before it is returned to the parser.
      if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(0, 4)) {
        StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
        stsRsnInfs.add(toReturn);
        return toReturn;
      }
      // TxInfAndSts follows the same pattern at position 5, the last slot, so these entries are
      // printed after all status reasons.
      if ("TxInfAndSts".equals(localName) && parser.allowOrIsChild(0, 5)) {
        PaymentTransactionInformationSEPA toReturn = new PaymentTransactionInformationSEPA();
        txInfAndStss.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 0 is the index of OrgnlPmtInfId, the only constructor-required child.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
    ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
    ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
    ps.printElement(null, "PmtInfSts", pmtInfSts);
    ps.printElements(null, "StsRsnInf", stsRsnInfs);
    ps.printElements(null, "TxInfAndSts", txInfAndStss);
  }
}
