/*
 * Identifies a financial institution through a single Othr child rather than a BIC. The parser
 * creates the child in createChild, or the caller supplies it to the constructor. endElement runs
 * the mandatory check on position 0, and printValue writes the child back under the name Othr.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA2 extends EbicsElement{
	private static final long serialVersionUID = 1L;

  /**
   * Getter for {@link #othr}.
   *
   * @see #othr
   */
  private RestrictedFinancialIdentificationSEPA othr;
  public RestrictedFinancialIdentificationSEPA getOthr() { return othr; }

  /**
   * Konstruktor for FinancialInstitutionIdentificationSEPA2.
   */
  public FinancialInstitutionIdentificationSEPA2(RestrictedFinancialIdentificationSEPA othr) {
    super();
    // No setter exists, so after no-argument construction only parsing can set othr.
    this.othr = othr;
  }

  /**
   * Konstruktor for FinancialInstitutionIdentificationSEPA2. Bitte setzen Sie Othr selbst.
   */
  public FinancialInstitutionIdentificationSEPA2() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)throws SAXException {
    if (parser.isParentUri(uri)) {
        // Othr is the sole child at position 0; elements with other names or namespaces are not
        // taken up here.
        if ("Othr".equals(localName) && parser.allowChild(0)) {
          return this.othr = new RestrictedFinancialIdentificationSEPA();
        }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 marks Othr as mandatory.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Othr", othr);
  }
}
