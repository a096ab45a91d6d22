/*
 * Holds one BICOrBEI identifier for an organisation and maps it to and from XML: parsing creates
 * an AnyBICIdentifier when a BICOrBEI element arrives in the parent's namespace, and printing
 * writes it back under that same name.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPA extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private AnyBICIdentifier bICOrBEI;

  public AnyBICIdentifier getBICOrBEI() {
    return bICOrBEI;
  }

  public OrganisationIdentificationSEPA(AnyBICIdentifier bICOrBEI) {
    this.bICOrBEI = bICOrBEI;
  }

  public OrganisationIdentificationSEPA() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("BICOrBEI".equals(localName) && parser.allowChild(0)) {
        // Assigns and returns the same new instance, so the field holds exactly the object handed
        // to the parser for this element.
        return bICOrBEI = new AnyBICIdentifier();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BICOrBEI", bICOrBEI);
  }
}
