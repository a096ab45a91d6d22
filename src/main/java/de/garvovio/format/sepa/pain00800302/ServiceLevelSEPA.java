/*
 * Represents a service-level element holding one mandatory code child, Cd. Parsing creates the
 * code object when the Cd tag arrives in the parent's namespace, and printing writes it back under
 * Cd.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevelSEPA extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ExternalServiceLevel1Code cd;

  public ExternalServiceLevel1Code getCd()
  {
    return cd;
  }

  public ServiceLevelSEPA(ExternalServiceLevel1Code cd)
  {
    this.cd = cd;
  }

  public ServiceLevelSEPA()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String path) throws SAXException
  {
    if (parser.isParentUri(uri) && "Cd".equals(localName))
    {
      // Cd occupies position 0, the only slot. The object is stored before being returned so that
      // the parser and printValue share it.
      if (parser.allowChild(0)) return cd = new ExternalServiceLevel1Code();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Checks that the last mandatory slot, index 0, was filled before the element closes.
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement((String)null, "Cd", cd);
  }
}
