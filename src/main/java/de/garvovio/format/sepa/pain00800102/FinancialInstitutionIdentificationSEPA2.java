/*
 * Wraps one BIC child: while parsing, createChild builds the BICIdentifier when a BIC element
 * arrives in the parent's namespace, endElement passes index 0 to the parser's mandatory check,
 * and printValue writes the value back under the name BIC.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private BICIdentifier bIC;

  public BICIdentifier getBIC() {
    return bIC;
  }

  public FinancialInstitutionIdentificationSEPA2(BICIdentifier bIC) {
    this.bIC = bIC;
  }
  public FinancialInstitutionIdentificationSEPA2() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Any other local name, or BIC from another namespace, falls through to null, so no child
      // object is made for it.
      if ("BIC".equals(localName) && parser.allowChild(0)) {
        bIC = new BICIdentifier();
        return bIC;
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
    ps.printElement(null, "BIC", bIC);
  }
}
