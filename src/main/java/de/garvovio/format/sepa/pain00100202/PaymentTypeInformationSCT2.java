/*
 * Models payment type information with a required service level (index 0) and an optional category
 * purpose (index 1). No default is set and there is no setter for svcLvl, so it is filled only by
 * parsing; an object built in code prints without it until then.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private ServiceLevelSCT svcLvl;
  private PaymentCategoryPurpose1Code ctgyPurp;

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
      // SvcLvl must be first; the single index 0 gives no way to skip it.
      if("SvcLvl".equals(localName) && parser.allowChild(0))
        return svcLvl = new ServiceLevelSCT();
      if("CtgyPurp".equals(localName) && parser.allowChild(1))
        return ctgyPurp = new PaymentCategoryPurpose1Code();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Index 0 is the last required child, so CtgyPurp may be missing.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "SvcLvl", svcLvl);
    ps.printElement(null, "CtgyPurp", ctgyPurp);
  }
}
