/*
 * Models a choice between a BIC child and an Othr child, held in the nested choice element. During
 * parsing, the outer createChild uses the static matches test to spot either tag and creates an
 * empty choice object; the nested createChild then builds the concrete child and stores it under
 * its tag name through setElement. For output, the outer printValue calls the choice's printValue
 * directly instead of printElement with a tag name.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA3 extends EbicsElement {

  private static final long serialVersionUID = 1L;


  /**
   * Stores one child together with its tag name, which get, the factories and createChild all use
   * as the key.
   */
  public static class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement{
    private static final long serialVersionUID = 1L;


    protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public BICIdentifier getBIC() {
      // Looks up the held child by the name BIC and the BICIdentifier class.
      return get(BICIdentifier.class, "BIC");
    }


    /**
     * fromBIC and fromOthr pair the child with the tag name that get later asks for.
     */
    public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier bIC) {
      return new FinancialInstitutionIdentificationSEPA3_C1("BIC", bIC);
    }

    public OthrIdentification getOthr() {
      return get(OthrIdentification.class, "Othr");
    }


    public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification othr) {
      return new FinancialInstitutionIdentificationSEPA3_C1("Othr", othr);
    }

    public FinancialInstitutionIdentificationSEPA3_C1() {
      super();
    }

    /**
     * Static, so the outer createChild can test a tag before any choice object exists; only BIC or
     * Othr in the parent's namespace match.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("BIC".equals(localName)) {
          return true;
        }
        if("Othr".equals(localName)) {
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
    protected EbicsElement createChild(ElementParser parser, String uri,
        String localName, String name) throws SAXException {
      if(parser.isParentUri(uri)) {
        // Both branches ask for position 0, since BIC and Othr fill the same single slot.
        if("BIC".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new BICIdentifier());
        }
        if("Othr".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new OthrIdentification());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Position 0, shared by BIC and Othr, goes to the mandatory check.
      parser.checkLastMandatory(0);
    }
  }



  /**
   * Null after the no-argument constructor until createChild sets it.
   */
  private FinancialInstitutionIdentificationSEPA3_C1 choice1;

  public FinancialInstitutionIdentificationSEPA3_C1 getChoice1() {
    return choice1;
  }

  public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1) {
    this.choice1 = choice1;
  }

  public FinancialInstitutionIdentificationSEPA3() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    // A new choice1 replaces any earlier one; it starts empty and gains its child only through its
    // own createChild.
    if(FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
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
    // choice1 must be set before printing; if it is still null, this call throws
    // NullPointerException.
    choice1.printValue(ps);
  }
}
