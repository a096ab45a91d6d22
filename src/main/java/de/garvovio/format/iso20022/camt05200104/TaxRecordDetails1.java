/*
 * Holds a tax period and a paid amount so they can be read from and written to XML. While parsing,
 * createChild creates and stores a Prd or Amt child at indexes 0 and 1. When the element closes,
 * endElement passes index 1 to the parser. printValue writes both back in the same order, Prd
 * before Amt.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *  Provides the amount details for the tax record.
 */
public class TaxRecordDetails1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Provides information on the period related to the amount paid.
  private TaxPeriod1 prd;


  public TaxPeriod1 getPrd() {
    return this.prd;
  }

  public void setPrd(TaxPeriod1 prd) {
    this.prd = prd;
  }


  // Amount of money paid.
  private ActiveOrHistoricCurrencyAndAmount amt;


  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return this.amt;
  }

  /**
   * The class has no setter for amt, so apart from parsing, this constructor is the only way to
   * set it.
   */
  public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }

  public TaxRecordDetails1() {
  }


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Prd".equals(localName) && parser.allowChild(0)) return this.prd = new TaxPeriod1();
      // Amt's index 1 is the same value that endElement passes to checkLastMandatory.
      if ("Amt".equals(localName) && parser.allowChild(-1, 1)) return this.amt = new ActiveOrHistoricCurrencyAndAmount();

    }
    // Names outside the parent namespace, or other than Prd and Amt, return null, so no child
    // object is created for them.
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Prd", this.prd);
    ps.printElement(null, "Amt", this.amt);
  }
}
