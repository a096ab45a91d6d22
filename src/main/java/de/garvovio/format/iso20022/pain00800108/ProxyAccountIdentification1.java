/*
 * Pairs a proxy account type choice with a proxy identifier text of up to 2048 characters. The
 * object is filled either by the constructor and setTp or by createChild while parsing, and
 * printValue writes it back as Tp then Id.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountIdentification1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ProxyAccountType1Choice tp;
  private Max2048Text id;

  public ProxyAccountType1Choice getTp()
  {
    return tp;
  }

  public void setTp(ProxyAccountType1Choice aTp)
  {
    tp = aTp;
  }

  public Max2048Text getId()
  {
    return id;
  }

  /**
   * Id has no setter, so outside parsing this constructor is the only way to supply it.
   */
  public ProxyAccountIdentification1(Max2048Text aId)
  {
    id=aId;
  }
  public ProxyAccountIdentification1()
  {
  }

  @Override
  protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
  {
    if(aParser.isParentUri(uri))
    {
      // Tp takes position 0 and Id position 1, the same order in which printValue writes them.
      if("Tp".equals(localName)&&aParser.allowChild(0))
      {
        tp=new ProxyAccountType1Choice();
        return tp;
      }

      if("Id".equals(localName)&&aParser.allowChild(-1,1))
      {
        id=new Max2048Text();
        return id;
      }
    }
    return null;
  }
  @Override
  protected void endElement(ElementParser aParser) throws SAXException
  {
    // Passes 1, the position createChild gives to Id, the last element of this sequence.
    aParser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream aPs)
  {
    aPs.printElement(null, "Tp", tp);
    aPs.printElement(null, "Id", id);
  }

 

}
