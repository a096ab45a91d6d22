/*
 * Describes one tax charge by identifier, rate and amount. createChild maps Id, Rate and Amt, at
 * positions 0 to 2, to fresh objects stored in the matching fields. printValue writes them back in
 * that same order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxCharges2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private Max35Text id;
  public Max35Text getId() { return id; }
  public void setId(Max35Text value) { id = value; }
  private PercentageRate rate;
  public PercentageRate getRate() { return rate; }
  public void setRate(PercentageRate value) { rate = value; }
  private ActiveOrHistoricCurrencyAndAmount amt;
  public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
  public void setAmt(ActiveOrHistoricCurrencyAndAmount value) { amt = value; }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
      if ("Rate".equals(localName) && parser.allowChild(-1, 1)) return rate = new PercentageRate();
      // Children in another namespace or with other names return null, leaving the fields
      // untouched.
      if ("Amt".equals(localName) && parser.allowChild(-1, 2)) return amt = new ActiveOrHistoricCurrencyAndAmount();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    // This order must match the positions used in createChild so that a printed document parses
    // back into the same fields.
    elementPs.printElement(null, "Id", id);
    elementPs.printElement(null, "Rate", rate);
    elementPs.printElement(null, "Amt", amt);
  }
}
