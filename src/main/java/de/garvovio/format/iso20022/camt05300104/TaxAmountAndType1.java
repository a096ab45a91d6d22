/*
 * Pairs a type choice with an amount. It parses the Tp and Amt children at positions 0 and 1 and
 * prints them back in that order. endElement passes index 1, the Amt position, to the parser's
 * mandatory check.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private TaxAmountType1Choice tp;
  public TaxAmountType1Choice getTp() { return tp; }
  public void setTp(TaxAmountType1Choice value) { tp = value; }
  private ActiveOrHistoricCurrencyAndAmount amt;
  public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
  
  /**
   * Sets only amt, the field at the index checked in endElement. tp stays null until setTp is
   * called.
   */
  public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt)
  { this.amt = amt; }
  
  public TaxAmountAndType1()
  { }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new TaxAmountType1Choice();
      // Children outside the parent namespace never match and return null.
      if ("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    elementPs.printElement(null, "Tp", tp);
    elementPs.printElement(null, "Amt", amt);
  }
}
