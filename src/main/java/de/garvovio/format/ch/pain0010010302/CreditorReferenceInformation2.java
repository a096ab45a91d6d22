/*
 * A creditor reference with an optional type and an optional reference text. createChild fills it
 * from XML and printValue writes it back in the same order. With both parts optional, it has no
 * end-of-element check.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  // xs:sequence
  private CreditorReferenceType2 tp; // minOccurs=0
  private Max35Text ref; // minOccurs=0
  
  public CreditorReferenceType2 getTp()
  {
    return tp;
  }
  
  public void setTp(CreditorReferenceType2 tp)
  {
    this.tp = tp;
  }
  
  public Max35Text getRef()
  {
    return ref;
  }
  
  public void setRef(Max35Text ref)
  {
    this.ref = ref;
  }
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // Tp is index 0 and Ref is index 1; the -1 is there because neither child is required.
      if ("Tp".equals(localName) && parser.allowChild(0))
        return this.tp = new CreditorReferenceType2();
      else if ("Ref".equals(localName) && parser.allowChild(-1, 1))
        return this.ref = new Max35Text();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Ref", this.ref);
  }
}
