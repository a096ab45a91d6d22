/*
 * Holds an institution identification that is either a BIC or an Othr element, kept as one nested
 * choice object. While parsing, the outer createChild uses the static matches test to spot either
 * name and creates an empty choice; the choice's own createChild then builds a BICIdentifier or
 * OthrIdentification for that name and records it with setElement under the local name. When
 * building by hand, fromBIC or fromOthr fill a choice and the outer constructor takes it.
 * printValue hands output straight to the choice, so the outer element writes no name of its own
 * for it.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA3 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * get receives both the expected class and the element name; fromBIC and fromOthr store under
     * the same literal names, "BIC" and "Othr".
     */
    public BICIdentifier getBIC() {
      return get(BICIdentifier.class, "BIC");
    }
    public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier bIC) {
      return new FinancialInstitutionIdentificationSEPA3_C1("BIC", bIC);
    }

    public OthrIdentification getOthr() {
      return get(OthrIdentification.class, "Othr");
    }
    public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification othr) {
      return new FinancialInstitutionIdentificationSEPA3_C1("Othr", othr);
    }

    public FinancialInstitutionIdentificationSEPA3_C1() {}

    /**
     * Tests only namespace and local name, not position, so the outer createChild asks allowChild
     * separately before creating the choice.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("BIC".equals(localName)) {
          return true;
        }
        if ("Othr".equals(localName)) {
          return true;
        }
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
      if (parser.isParentUri(uri)) {
        // BIC and Othr both use position 0 because they are alternatives for the same slot.
        if ("BIC".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new BICIdentifier());
        }
        if ("Othr".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new OthrIdentification());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }


  private FinancialInstitutionIdentificationSEPA3_C1 choice1;

  public FinancialInstitutionIdentificationSEPA3_C1 getChoice1() {
    return choice1;
  }

  public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1) {
    this.choice1 = choice1;
  }

  public FinancialInstitutionIdentificationSEPA3() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
    // The choice is created empty here; its alternative is filled in by the choice's own
    // createChild.
    if (FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      choice1 = new FinancialInstitutionIdentificationSEPA3_C1();
      return choice1;
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Delegates instead of calling printElement, so only the chosen alternative's element appears
    // in the output.
    choice1.printValue(ps);
  }
}
