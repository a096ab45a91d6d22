package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Describes an adjustment to a document amount: an amount, a credit or debit indicator, a reason
 * code, and free text. The constructor takes only the amount, and the other three fields have
 * setters. While parsing, createChild assigns each field as its tag appears, and printValue writes
 * them in the order Amt, CdtDbtInd, Rsn, AddtlInf.
 */
public class DocumentAdjustment1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Amount of the adjustment
     */
  private ActiveOrHistoricCurrencyAndAmount amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  /**
  * Indicates whether the adjustment is added to or subtracted from the total amount
     */
  private CreditDebitCode cdtDbtInd;

  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }

  public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
    this.cdtDbtInd = cdtDbtInd;
  }

  /**
  * Reason for the adjustment
     */
  private Max4Text rsn;

  public Max4Text getRsn() {
    return rsn;
  }

  public void setRsn(Max4Text rsn) {
    this.rsn = rsn;
  }

  /**
  * Additional information on the adjustment
     */
  private Max140Text addtlInf;

  public Max140Text getAddtlInf() {
    return addtlInf;
  }

  public void setAddtlInf(Max140Text addtlInf) {
    this.addtlInf = addtlInf;
  }

  public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
    super();
    this.amt = amt;
  }

  public DocumentAdjustment1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Amt takes slot 0 with a single index, the same slot that endElement later passes to
      // checkLastMandatory.
      if ("Amt".equals(name) && parser.allowChild(0)) {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }

      if ("CdtDbtInd".equals(name) && parser.allowChild(1)) {
        return cdtDbtInd = new CreditDebitCode();
      }

      // Rsn and AddtlInf are checked with the pairs (0, 2) and (0, 3) rather than a single index.
      // Their second value is the slot after CdtDbtInd at 1.
      if ("Rsn".equals(name) && parser.allowChild(0, 2)) {
        return rsn = new Max4Text();
      }

      if ("AddtlInf".equals(name) && parser.allowChild(0, 3)) {
        return addtlInf = new Max140Text();
      }

    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the slot of Amt, the field the constructor requires.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "Rsn", rsn);
    ps.printElement(null, "AddtlInf", addtlInf);
  }

}
