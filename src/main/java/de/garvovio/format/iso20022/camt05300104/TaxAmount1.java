/*
 * Models a tax amount as a rate, a taxable base, a total and a repeating list of details.
 * createChild maps each recognised child name to a fresh object and either stores it in its field
 * or appends it to the list. It returns that object for the parser to fill. printValue writes the
 * fields back in the same sequence. This class adds no end-of-element check.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private PercentageRate rate;
  public PercentageRate getRate() { return rate; }
  public void setRate(PercentageRate value) { rate = value; }
  private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;
  public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() { return taxblBaseAmt; }
  public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount value) { taxblBaseAmt = value; }
  private ActiveOrHistoricCurrencyAndAmount ttlAmt;
  public ActiveOrHistoricCurrencyAndAmount getTtlAmt() { return ttlAmt; }
  public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount value) { ttlAmt = value; }
  
  /**
   * Starts empty with capacity 0, and each Dtls element is appended in document order. getDtlss
   * returns this same list, so a caller adds details by changing it.
   */
  private List<TaxRecordDetails1> dtlss = new ArrayList<>(0);
  public List<TaxRecordDetails1> getDtlss() { return dtlss; }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      // The arguments give each child's position in the sequence: Rate 0, TaxblBaseAmt 1, TtlAmt 2
      // and Dtls 3. A matching name that the parser refuses yields null.
      if ("Rate".equals(localName) && parser.allowChild(0)) return rate = new PercentageRate();
      if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
      if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
      // The repeatable Dtls uses allowOrIsChild instead of allowChild. The new TaxRecordDetails1
      // is added to the list before it is returned, so the list already holds it while its content
      // is parsed.
      if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) { TaxRecordDetails1 toReturn = new TaxRecordDetails1(); dtlss.add(toReturn); return toReturn; }
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    elementPs.printElement(null, "Rate", rate);
    elementPs.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
    elementPs.printElement(null, "TtlAmt", ttlAmt);
    // The list goes through printElements after the three single fields, which matches the parse
    // order.
    elementPs.printElements(null, "Dtls", dtlss);
  }
}
