/*
 * Models an element with an optional type Tp and an optional reference Ref, both with setters.
 * createChild fills the matching field when a child starts, and printValue writes Tp before Ref.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private CreditorReferenceType2 tp;

  public CreditorReferenceType2 getTp()
  {
    return tp;
  }

  public void setTp(CreditorReferenceType2 tp)
  {
    this.tp = tp;
  }

  private Max35Text ref;

  public Max35Text getRef()
  {
    return ref;
  }

  public void setRef(Max35Text ref)
  {
    this.ref = ref;
  }

  /**
   * Ref passes two values, -1 and 1, to allowChild, where Tp passes only 0. The name test comes
   * first, so allowChild is never asked about any other name, and those names return null.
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
      if ("Tp".equals(localName) && parser.allowChild(0))
      {
        return tp = new CreditorReferenceType2();
      }
      if ("Ref".equals(localName) && parser.allowChild(-1, 1))
      {
        return ref = new Max35Text();
      }
    }
    return null;
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Ref", ref);
  }
}
