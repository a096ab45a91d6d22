/*
 * Wraps a choice between a code and a free-text proprietary value, either of which may be the
 * single content of the element. The outer class holds one branch object. When the parser meets Cd
 * or Prtry, createChild creates an empty ServiceLevel3Choice_C1, whose own createChild then stores
 * the actual child under its tag name via setElement. Both levels call checkLastMandatory(0) when
 * they close, and printing is delegated entirely to the branch.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel3Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Choice 1
   */
  public static class ServiceLevel3Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    /**
     * Used by the two factory methods to build a branch that already holds Cd or Prtry, for
     * constructing the element in code rather than by parsing.
     */
    protected ServiceLevel3Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ServiceLevel2Code getCd() {
      return get(ServiceLevel2Code.class, "Cd");
    }
    public static ServiceLevel3Choice_C1 fromCd(ServiceLevel2Code cd) {
      return new ServiceLevel3Choice_C1("Cd", cd);
    }
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    public static ServiceLevel3Choice_C1 fromPrtry(Max35Text prtry) {
      return new ServiceLevel3Choice_C1("Prtry", prtry);
    }

    public ServiceLevel3Choice_C1() {
    }

    /**
     * Tests only the namespace and tag name, without asking the parser about position. This lets
     * the outer class decide whether to open the branch before any child element exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          return true;
        }
        if ("Prtry".equals(localName)) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both names are checked against position 0 because they are alternatives occupying the
        // same slot.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ServiceLevel2Code());
        } else if ("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  private ServiceLevel3Choice_C1 choice1;
  public ServiceLevel3Choice_C1 getChoice1() {
    return choice1;
  }
  public ServiceLevel3Choice(ServiceLevel3Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public ServiceLevel3Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (ServiceLevel3Choice_C1.matches(parser, uri, localName)
        && parser.allowChild(0)) {
      return choice1 = new ServiceLevel3Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }

}
