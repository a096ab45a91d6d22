/*
 * Describes an adjustment to a document amount: Amt is required through the constructor, while
 * CdtDbtInd, Rsn and AddtlInf are optional and have setters. createChild creates and stores each
 * child as the parser meets it, and printValue writes them back in the order Amt, CdtDbtInd, Rsn,
 * AddtlInf.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount Amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt() {return Amt;};

  private CreditDebitCode CdtDbtInd;

  public CreditDebitCode getCdtDbtInd() {return CdtDbtInd;};

  public void setCdtDbtInd(CreditDebitCode CdtDbtInd) {
    this.CdtDbtInd = CdtDbtInd;
  }

  private Max4Text Rsn;

  public Max4Text getRsn() {return Rsn;};

  public void setRsn(Max4Text Rsn) {
    this.Rsn = Rsn;
  }

  private Max140Text AddtlInf;

  public Max140Text getAddtlInf() {return AddtlInf;};

  public void setAddtlInf(Max140Text AddtlInf) {
    this.AddtlInf = AddtlInf;
  }

  public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount Amt) {
    this.Amt = Amt;
  }

  public DocumentAdjustment1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    // Each match assigns the field and returns the new object for the parser to fill. A repeated
    // child overwrites the earlier one, and an unknown name or a foreign namespace returns null.
    if(parser.isParentUri(uri)) {
      if("Amt".equals(localName) && parser.allowChild(0)) return Amt = new ActiveOrHistoricCurrencyAndAmount();
      if("CdtDbtInd".equals(localName) && parser.allowChild(1)) return CdtDbtInd = new CreditDebitCode();
      if("Rsn".equals(localName) && parser.allowChild(0, 2)) return Rsn = new Max4Text();
      if("AddtlInf".equals(localName) && parser.allowChild(0, 3)) return AddtlInf = new Max140Text();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The optional fields are passed to printElement whether or not their setters were called.
    ps.printElement(null, "Amt", Amt);
    ps.printElement(null, "CdtDbtInd", CdtDbtInd);
    ps.printElement(null, "Rsn", Rsn);
    ps.printElement(null, "AddtlInf", AddtlInf);
  }
}
