/*
 * Identifies a financial institution by a single BIC child. The BIC is created by createChild when
 * the parser meets a BIC element in the parent's namespace, or passed to the constructor.
 * endElement runs the mandatory check on that one slot. printValue writes it back as BIC.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA1 extends EbicsElement{
	private static final long serialVersionUID = 1L;

  /**
   * Getter for {@link #bIC}.
   *
   * @see #bIC
   */
  private BICIdentifier bIC;
  /**
   * The field is named bIC, so the getter is getBIC.
   */
  public BICIdentifier getBIC() { return bIC; }

  /**
   * Konstruktor for FinancialInstitutionIdentificationSEPA1.
   */
  public FinancialInstitutionIdentificationSEPA1(BICIdentifier bIC) {
    super();
    this.bIC = bIC;
  }

  /**
   * Konstruktor for FinancialInstitutionIdentificationSEPA1. Bitte setzen Sie BIC selbst.
   */
  public FinancialInstitutionIdentificationSEPA1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)throws SAXException {
    if (parser.isParentUri(uri)) {
        // BIC is the only accepted child, at position 0; other names return null.
        if ("BIC".equals(localName) && parser.allowChild(0)) {
          return this.bIC = new BICIdentifier();
        }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 marks BIC as mandatory.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BIC", bIC);
  }
}
