/*
 * Holds an amount together with a currency-of-transfer code. Values come either from the
 * two-argument constructor or from the parser through createChild, and printValue writes them back
 * as Amt then CcyOfTrf. There are no setters, so after construction only parsing replaces the
 * fields.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO20022 Element "EquivalentAmount2"
 */
public class EquivalentAmount2
    extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount amt;
  private ActiveOrHistoricCurrencyCode ccyOfTrf;

  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return amt;
  }

  public ActiveOrHistoricCurrencyCode getCcyOfTrf()
  {
    return ccyOfTrf;
  }

  public EquivalentAmount2(ActiveOrHistoricCurrencyAndAmount amt, ActiveOrHistoricCurrencyCode ccyOfTrf)
  {
    super();
    this.amt = amt;
    this.ccyOfTrf = ccyOfTrf;
  }

  public EquivalentAmount2()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String n)
      throws SAXException
  {
    // A child outside the parent's namespace, an unknown name, or a name rejected by allowChild
    // falls through to null. A matched child is stored in its field and returned so the caller can
    // fill it.
    if(parser.isParentUri(uri))
    {
      if("Amt".equals(localName) && parser.allowChild(0))
      {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
      else if("CcyOfTrf".equals(localName) && parser.allowChild(1))
      {
        return ccyOfTrf = new ActiveOrHistoricCurrencyCode();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser)
      throws SAXException
  {
    // Passes 1, the same index createChild uses for CcyOfTrf, to checkLastMandatory when the
    // element closes.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyOfTrf", ccyOfTrf);
  }

}
