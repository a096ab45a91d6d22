/*
 * Models an element with a required TrueFalseIndicator Incl and an optional amount Amt. Incl can
 * only be given through the constructor or by parsing, while Amt also has a setter. createChild
 * fills the fields as children arrive, and printValue writes them back as Incl, then Amt.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditLine2
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private TrueFalseIndicator incl;

  public TrueFalseIndicator getIncl()
  {
    return incl;
  }

  private ActiveOrHistoricCurrencyAndAmount amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return amt;
  }

  public void setAmt(ActiveOrHistoricCurrencyAndAmount amt)
  {
    this.amt = amt;
  }

  public CreditLine2(TrueFalseIndicator incl)
  {
    this.incl = incl;
  }

  public CreditLine2()
  {
  }

  /**
   * Each new child is stored in its field and the same instance is returned. Names outside the
   * parent's namespace, or names not listed here, give null.
   */
  protected EbicsElement createChild(
    ElementParser parser,
    String uri,
    String localName,
    String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Incl".equals(localName) && parser.allowChild(0))
      {
        return incl = new TrueFalseIndicator();
      }
      if ("Amt".equals(localName) && parser.allowChild(1))
      {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
    }
    return null;
  }

  /**
   * Passes index 0, the value the Incl branch gives to allowChild.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Incl", incl);
    ps.printElement(null, "Amt", amt);
  }
}
