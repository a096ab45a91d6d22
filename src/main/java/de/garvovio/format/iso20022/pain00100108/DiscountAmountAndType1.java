/*
 * Holds a discount amount with an optional type. The amount is required and given to the
 * constructor, while the type can be set later. Parsing creates Tp or Amt for each tag, and
 * printing writes Tp before Amt.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  public DiscountAmountType1Choice getTp()
  {
    return tp;
  }

  public void setTp(DiscountAmountType1Choice tp)
  {
    this.tp = tp;
  }

  private DiscountAmountType1Choice tp;

  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return amt;
  }

  private ActiveOrHistoricCurrencyAndAmount amt;

  public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt)
  {
    this.amt = amt;
  }

  public DiscountAmountAndType1()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Tp".equals(localName) && parser.allowChild(0))
      {
        return tp = new DiscountAmountType1Choice();
      }
      // Amt passes -1 as well as its own index 1, while the optional Tp before it passes only 0.
      if ("Amt".equals(localName) && parser.allowChild(-1, 1))
      {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 1 is the index of Amt in createChild, which is the last required child.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
  }
}
