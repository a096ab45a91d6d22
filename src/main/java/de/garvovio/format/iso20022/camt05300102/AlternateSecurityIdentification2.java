/*
 * Pairs a type text with an identifier text, both Max35Text, and maps them to and from XML as the
 * children Tp and Id, in that order. Both are taken by the constructor and have no setters, and
 * parsing fills them through createChild.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AlternateSecurityIdentification2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private Max35Text tp;
  private Max35Text id;

  public Max35Text getTp()
  {
    return tp;
  }

  public Max35Text getId()
  {
    return id;
  }

  public AlternateSecurityIdentification2(Max35Text tp, Max35Text id)
  {
    this.tp = tp;
    this.id = id;
  }

  public AlternateSecurityIdentification2() {}
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName) && parser.allowChild(0))
        return tp = new Max35Text();
      if ("Id".equals(localName) && parser.allowChild(1))
        return id = new Max35Text();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Passes position 1, Id's slot, as the last required position.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Id", id);
  }
}
