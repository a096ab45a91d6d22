/*
 * Models a credit line with four children, Incl, Tp, Amt and Dt, for both building one in code and
 * reading one from XML. During parsing, createChild makes a fresh object for each recognised
 * child, stores it in the matching field and returns it for the parser to fill. endElement then
 * has the parser run its check on the collected children. printValue writes the fields back in the
 * same order that createChild tests them.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditLine3 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private TrueFalseIndicator incl;
  private CreditLineType1Choice tp;
  private ActiveOrHistoricCurrencyAndAmount amt;
  private DateAndDateTime2Choice dt;

  public TrueFalseIndicator getIncl()
  {
    return incl;
  }

  public CreditLineType1Choice getTp()
  {
    return tp;
  }

  public void setTp(CreditLineType1Choice tp)
  {
    this.tp = tp;
  }

  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return amt;
  }

  public void setAmt(ActiveOrHistoricCurrencyAndAmount amt)
  {
    this.amt = amt;
  }

  public DateAndDateTime2Choice getDt()
  {
    return dt;
  }

  public void setDt(DateAndDateTime2Choice dt)
  {
    this.dt = dt;
  }

  /**
   * Incl has no setter, so it is set only here or by parsing.
   */
  public CreditLine3(TrueFalseIndicator incl)
  {
    this.incl = incl;
  }
  
  public CreditLine3()
  {
    super();
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Incl".equals(localName) && parser.allowChild(0))
        return incl = new TrueFalseIndicator();
      if ("Tp".equals(localName) && parser.allowChild(1))
        return tp = new CreditLineType1Choice();
      if ("Amt".equals(localName) && parser.allowChild(0,2))
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      if ("Dt".equals(localName) && parser.allowChild(0,3))
        return dt = new DateAndDateTime2Choice();
    }
    // Returned for a name or namespace not handled above, or when allowChild rejects the child at
    // this point.
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Incl", incl);
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "Dt", dt);
  }
}
