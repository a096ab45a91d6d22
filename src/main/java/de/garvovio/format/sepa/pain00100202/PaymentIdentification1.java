/*
 * Models a payment's identifiers: an optional instruction id at index 0 and a mandatory end-to-end
 * id at index 1. Parsing fills the fields in place, and printValue writes both in index order.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private RestrictedIdentification1 instrId;
  private RestrictedIdentification2 endToEndId;
  
  public PaymentIdentification1()
  {
  }
  
  public RestrictedIdentification1 getInstrId()
  {
    return instrId;
  }
  
  public void setInstrId(RestrictedIdentification1 instrId)
  {
    this.instrId = instrId;
  }
  
  public RestrictedIdentification2 getEndToEndId()
  {
    return endToEndId;
  }

  /**
   * Sets only the mandatory id; InstrId stays null until setInstrId is called or parsing supplies
   * it.
   */
  public PaymentIdentification1(RestrictedIdentification2 endToEndId)
  {
    this.endToEndId = endToEndId;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      if("InstrId".equals(localName) && parser.allowChild(0))
        return instrId = new RestrictedIdentification1();
      // (-1, 1) lets EndToEndId be the first child when InstrId is absent.
      if("EndToEndId".equals(localName) && parser.allowChild(-1, 1))
        return endToEndId = new RestrictedIdentification2();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Index 1 is required, so a block with only InstrId fails this check.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "InstrId", instrId);
    ps.printElement(null, "EndToEndId", endToEndId);
  }
}
