/*
 * Pairs a non-negative decimal amount with a credit/debit indicator, both mandatory. Neither has a
 * setter, so they come either from the two-argument constructor or from createChild during
 * parsing. Children are read with allowChild indexes 0 and 1 and printed in the same order, Amt
 * then CdtDbtInd.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/***
 * <h3>Children:</h3>
 * <dl>
 * <dt>amt [{@link NonNegativeDecimalNumber}] [1, 1]</dt>
 * <dt>cdtDbtInd [{@link CreditDebitCode}] [1, 1]</dt>
 * </dl>
 */
public class AmountAndDirection35 
       extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  private NonNegativeDecimalNumber amt;

  public NonNegativeDecimalNumber getAmt() { return amt; }

  private CreditDebitCode cdtDbtInd;

  public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }

  public AmountAndDirection35(NonNegativeDecimalNumber amt, CreditDebitCode cdtDbtInd)
  {
    this.amt = amt;
    this.cdtDbtInd = cdtDbtInd;
  }

  public AmountAndDirection35()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Amt".equals(localName) && parser.allowChild(0))
        return amt = new NonNegativeDecimalNumber();
      if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
        return cdtDbtInd = new CreditDebitCode();
    }
    return null;
  }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // 1 is the allowChild index of CdtDbtInd, the last of the two children marked [1, 1].
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps)
  { 
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
  }
  
}
