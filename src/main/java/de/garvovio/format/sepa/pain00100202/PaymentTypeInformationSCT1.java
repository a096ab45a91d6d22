/*
 * Models payment type information: an optional priority (index 0), a required service level (index
 * 1) and an optional category purpose (index 2). Unlike PaymentTypeInformationSCT2, the service
 * level starts out filled in, so an object built in code prints SvcLvl without any setter; a
 * parsed SvcLvl replaces that default.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private Priority2Code instrPrty;
  /**
   * Default service level with code "SEPA"; there is no setter, so code can change it only through
   * getSvcLvl.
   */
  private ServiceLevelSCT svcLvl = new ServiceLevelSCT(new ServiceLevelSCTCode("SEPA"));
  private PaymentCategoryPurpose1Code ctgyPurp;
  
  public PaymentTypeInformationSCT1()
  {
  }
  
  /**
   * Only the category purpose is set here; the priority stays null and the service level keeps its
   * default.
   */
  public PaymentTypeInformationSCT1(PaymentCategoryPurpose1Code ctgyPurp)
  {
    this.ctgyPurp = ctgyPurp;
  }
  
  public Priority2Code getInstrPrty()
  {
    return instrPrty;
  }
  
  public void setInstrPrty(Priority2Code instrPrty)
  {
    this.instrPrty = instrPrty;
  }

  public ServiceLevelSCT getSvcLvl()
  {
    return svcLvl;
  }

  public PaymentCategoryPurpose1Code getCtgyPurp()
  {
    return ctgyPurp;
  }

  public void setCtgyPurp(PaymentCategoryPurpose1Code ctgyPurp)
  {
    this.ctgyPurp = ctgyPurp;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      if("InstrPrty".equals(localName) && parser.allowChild(0))
        return instrPrty = new Priority2Code();
      // (-1, 1) lets SvcLvl come first when InstrPrty is absent, and replaces the default object
      // with a freshly parsed one.
      if("SvcLvl".equals(localName) && parser.allowChild(-1, 1))
        return svcLvl = new ServiceLevelSCT();
      if("CtgyPurp".equals(localName) && parser.allowChild(2))
        return ctgyPurp = new PaymentCategoryPurpose1Code();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // SvcLvl at index 1 is the last required child.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "InstrPrty", instrPrty);
    ps.printElement(null, "SvcLvl", svcLvl);
    ps.printElement(null, "CtgyPurp", ctgyPurp);
  }
}
