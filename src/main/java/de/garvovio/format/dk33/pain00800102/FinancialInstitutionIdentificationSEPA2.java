/*
 * Models an element with one BIC child: createChild builds a BICIdentifier when a BIC tag in the
 * parent's namespace starts, endElement hands position 0 to the mandatory check, and printValue
 * writes the stored BIC under the same tag.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Set either by the one-argument constructor or by createChild during parsing; stays null
   * otherwise.
   */
  private BICIdentifier bIC;
  
  public BICIdentifier getBIC() {
    return bIC;
  }
  
  public FinancialInstitutionIdentificationSEPA2(BICIdentifier bIC) {
    this.bIC = bIC;
  }

  public FinancialInstitutionIdentificationSEPA2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // Any other tag name or namespace yields null, so BIC is the only child this element
      // creates.
      if("BIC".equals(localName) && parser.allowChild(0)) {
        bIC = new BICIdentifier();
        return bIC;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // BIC holds position 0, the only child position in this element.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // If bIC was never set, null is what reaches printElement.
    ps.printElement(null, "BIC", bIC);
  }
}
