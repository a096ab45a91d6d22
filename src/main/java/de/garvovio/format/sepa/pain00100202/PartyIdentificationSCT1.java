/*
 * Models a party identified by an optional name (index 0) and an Id element (index 1). Id is
 * accepted but answered with the shared AnyElement.INSTANCE and stored nowhere, so printValue
 * writes only Nm.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSCT1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private Max70Text nm;
  
  public PartyIdentificationSCT1()
  {
  }
  
  public PartyIdentificationSCT1(Max70Text nm)
  {
    this.nm = nm;
  }
  
  public Max70Text getNm()
  {
    return nm;
  }
  
  public void setNm(Max70Text nm)
  {
    this.nm = nm;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      if("Nm".equals(localName) && parser.allowChild(0))
        return nm = new Max70Text();
      // In (-1, 1), -1 means no earlier child is mandatory, so Id may come first when Nm is
      // absent.
      if("Id".equals(localName) && parser.allowChild(-1, 1))
        return AnyElement.INSTANCE;
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Nm", nm);
  }
}
