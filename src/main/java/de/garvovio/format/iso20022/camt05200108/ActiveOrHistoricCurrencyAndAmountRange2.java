/*
 * Models an amount range tied to a currency, with an optional credit/debit direction. It is filled
 * either through the two-argument constructor or by an ElementParser reading XML. Given a child
 * element's namespace and local name, createChild checks the name, asks the parser whether that
 * child is allowed, and then stores and returns a fresh instance for the parser to fill.
 * endElement then runs the parser's mandatory-child check, and printValue writes the children back
 * in the order Amt, CdtDbtInd, Ccy.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/***
 * <h3>Children:</h3>
 * <dl>
 * <dt>amt [{@link ImpliedCurrencyAmountRange1Choice}] [1, 1]</dt>
 * <dt>cdtDbtInd [{@link CreditDebitCode}] [0, 1]</dt>
 * <dt>ccy [{@link ActiveOrHistoricCurrencyCode}] [1, 1]</dt>
 * </dl>
 */
public class ActiveOrHistoricCurrencyAndAmountRange2 
       extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  private ImpliedCurrencyAmountRange1Choice amt;

  public ImpliedCurrencyAmountRange1Choice getAmt() { return amt; }

  private CreditDebitCode cdtDbtInd;

  public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }
  public void setCdtDbtInd(CreditDebitCode cdtDbtInd) { this.cdtDbtInd = cdtDbtInd; }

  private ActiveOrHistoricCurrencyCode ccy;

  public ActiveOrHistoricCurrencyCode getCcy() { return ccy; }

  /**
   * Takes the two children that the doc comment marks [1, 1]; cdtDbtInd stays null unless it is
   * set through its setter.
   */
  public ActiveOrHistoricCurrencyAndAmountRange2(ImpliedCurrencyAmountRange1Choice amt, ActiveOrHistoricCurrencyCode ccy)
  {
    this.amt = amt;
    this.ccy = ccy;
  }

  /**
   * Leaves every field null; createChild fills them while parsing.
   */
  public ActiveOrHistoricCurrencyAndAmountRange2()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // The numbers passed to allowChild follow the child order in the doc comment: 0 for Amt, 1
      // for CdtDbtInd, while Ccy passes both 0 and 2. A name that fails its test falls through to
      // the next test.
      if ("Amt".equals(localName) && parser.allowChild(0))
        return amt = new ImpliedCurrencyAmountRange1Choice();
      if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
        return cdtDbtInd = new CreditDebitCode();
      if ("Ccy".equals(localName) && parser.allowChild(0, 2))
        return ccy = new ActiveOrHistoricCurrencyCode();
    }
    // Null is returned for a child outside the parent namespace, or with an unmatched or
    // disallowed name.
    return null;
  }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // 2 is the allowChild index of Ccy, the last child marked [1, 1].
    parser.checkLastMandatory(2);
  }

  protected void printValue(EbicsPrintStream ps)
  { 
    // The order of these calls fixes the output element order, and it matches the parse order.
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "Ccy", ccy);
  }
  
}
