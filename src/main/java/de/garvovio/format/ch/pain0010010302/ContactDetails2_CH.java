/*
 * A reduced contact block holding only an optional Max70Text name and an optional Max35Text other
 * value. createChild builds it from XML and printValue writes it back in the same order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContactDetails2_CH extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  // xs:sequence
  private Max70Text nm; // minOccurs=0
  private Max35Text othr; // minOccurs=0
  

  public Max70Text getNm()
  {
    return nm;
  }
  
  public void setNm(Max70Text nm)
  {
    this.nm = nm;
  }
  
  public Max35Text getOthr()
  {
    return othr;
  }
  
  public void setOthr(Max35Text othr)
  {
    this.othr = othr;
  }
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // Nm sits at index 0 and Othr at 1. The -1 marks that no required child precedes Othr, since
      // both are optional.
      if ("Nm".equals(localName) && parser.allowChild(0))
        return this.nm = new Max70Text();
      else if ("Othr".equals(localName) && parser.allowChild(-1, 1))
        return this.othr = new Max35Text();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // Keeps Nm before Othr, the same order createChild accepts.
    ps.printElement(null, "Nm", this.nm);
    ps.printElement(null, "Othr", this.othr);
  }
}
