/*
 * Wraps a scheme name that is given only in its proprietary form, as a single Prtry child. The
 * parser creates that child when the Prtry tag arrives in the parent's namespace, and printing
 * emits it under the same tag.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSchemeNameSEPA extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private IdentificationSchemeNameSEPA prtry;

  public IdentificationSchemeNameSEPA getPrtry()
  {
    return prtry;
  }

  public RestrictedPersonIdentificationSchemeNameSEPA(IdentificationSchemeNameSEPA prtry)
  {
    this.prtry = prtry;
  }

  public RestrictedPersonIdentificationSchemeNameSEPA()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String path) throws SAXException
  {
    if (parser.isParentUri(uri) && "Prtry".equals(localName))
    {
      // The field is assigned and returned in one step, so the object the parser fills is the one
      // printed later. Any other tag name yields null.
      if (parser.allowChild(0)) return this.prtry = new IdentificationSchemeNameSEPA();
    }
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Prtry is the only position, index 0, so the mandatory check looks at that slot.
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement((String)null, "Prtry", prtry);
  }
}
