/*
 * Represents an identification element with a single mandatory child, Id, whose value is
 * restricted to one fixed code. Parsing creates that child when the Id tag arrives, and printing
 * writes it back under the same name.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedFinancialIdentificationSEPA extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private RestrictedSMNDACode id;

  public RestrictedSMNDACode getId()
  {
    return id;
  }

  public RestrictedFinancialIdentificationSEPA(RestrictedSMNDACode id)
  {
    this.id = id;
  }

  public RestrictedFinancialIdentificationSEPA()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String path) throws SAXException
  {
    if (parser.isParentUri(uri) && "Id".equals(localName))
    {
      // Position 0 is the only slot. The new code element is stored in the field and also
      // returned, so the parser fills the same object that printValue later writes.
      if (parser.allowChild(0)) return id = new RestrictedSMNDACode();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement((String)null, "Id", id);
  }
}
