/*
 * Combines an ImpliedCurrencyAndAmount with a YesNoIndicator, both mandatory. They are set either
 * by the two-argument constructor or by createChild during parsing, checked in endElement, and
 * printed as BdryAmt then Incl.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/***
 * <h3>Children:</h3>
 * <dl>
 * <dt>bdryAmt [{@link ImpliedCurrencyAndAmount}] [1, 1]</dt>
 * <dt>incl [{@link YesNoIndicator}] [1, 1]</dt>
 * </dl>
 */
public class AmountRangeBoundary1 
       extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  private ImpliedCurrencyAndAmount bdryAmt;

  public ImpliedCurrencyAndAmount getBdryAmt() { return bdryAmt; }

  private YesNoIndicator incl;

  public YesNoIndicator getIncl() { return incl; }

  /**
   * Both children are required, so the constructor takes both and no setters exist.
   */
  public AmountRangeBoundary1(ImpliedCurrencyAndAmount bdryAmt, YesNoIndicator incl)
  {
    this.bdryAmt = bdryAmt;
    this.incl = incl;
  }

  public AmountRangeBoundary1()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("BdryAmt".equals(localName) && parser.allowChild(0))
        return bdryAmt = new ImpliedCurrencyAndAmount();
      if ("Incl".equals(localName) && parser.allowChild(1))
        return incl = new YesNoIndicator();
    }
    return null;
  }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // 1 is the allowChild index of Incl, the last child marked [1, 1].
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps)
  { 
    ps.printElement(null, "BdryAmt", bdryAmt);
    ps.printElement(null, "Incl", incl);
  }
  
}
