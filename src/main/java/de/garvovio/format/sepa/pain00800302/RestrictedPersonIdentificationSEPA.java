/*
 * Represents a person identification made of two children in fixed order: Id at position 0 and the
 * scheme name SchmeNm at position 1. When parsing, each recognized tag creates and stores its
 * child object. Printing writes Id and then SchmeNm, which keeps that same order.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSEPA extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private RestrictedPersonIdentifierSEPA id;
  private RestrictedPersonIdentificationSchemeNameSEPA schmeNm;

  public RestrictedPersonIdentifierSEPA getId()
  {
    return id;
  }
  public RestrictedPersonIdentificationSchemeNameSEPA getSchmeNm()
  {
    return schmeNm;
  }

  public RestrictedPersonIdentificationSEPA(RestrictedPersonIdentifierSEPA id, RestrictedPersonIdentificationSchemeNameSEPA schmeNm)
  {
    this.id = id;
    this.schmeNm = schmeNm;
  }

  public RestrictedPersonIdentificationSEPA()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String path) throws SAXException
  {
    // Tags from another namespace, or names other than the two listed, yield null so this element
    // does not take them.
    if (parser.isParentUri(uri))
    {
      if ("Id".equals(localName))
      {
        if (parser.allowChild(0)) return id = new RestrictedPersonIdentifierSEPA();
      }
      else if ("SchmeNm".equals(localName))
      {
        // Index 1 marks SchmeNm as the second slot, so allowChild can compare it against the
        // position already reached.
        if (parser.allowChild(1)) return schmeNm = new RestrictedPersonIdentificationSchemeNameSEPA();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // The index passed here is SchmeNm's position, the last slot of this sequence.
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    // Output order matches the parse order, so a parsed element prints back in the same sequence.
    ps.printElement((String)null, "Id", id);
    ps.printElement((String)null, "SchmeNm", schmeNm);
  }
}
