/*
 * Wraps a return reason given by one of two children, Cd or Prtry. The outer element holds one
 * nested choice object, created by createChild when the static matches test recognises either
 * name. The nested object records the actual child through setElement, keyed by its element name.
 * The outer printValue simply hands over to the nested choice.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReturnReason5Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private ReturnReason5Choice_C1 choice1;

  public ReturnReason5Choice_C1 getChoice1() {
    return choice1;
  }

  /**
   * The chosen element and its name live in ChoiceElement, and the getters look them up by class
   * and name.
   */
  public static class ReturnReason5Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected ReturnReason5Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalReturnReason1Code getCd() {
      return get(ExternalReturnReason1Code.class, "Cd");
    }

    /**
     * Factory for building the choice in code. It pairs the value with the name "Cd", which getCd
     * later uses to find it.
     */
    public static ReturnReason5Choice_C1 fromCd(ExternalReturnReason1Code cd) {
      return new ReturnReason5Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static ReturnReason5Choice_C1 fromPrtry(Max35Text prtry) {
      return new ReturnReason5Choice_C1("Prtry", prtry);
    }

    public ReturnReason5Choice_C1() {
    }

    /**
     * A pure name and namespace test with no parser call. The outer createChild uses it to decide
     * whether to open the nested choice.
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
        // Cd and Prtry share index 0, so allowChild treats them as alternatives for one slot.
        if ("Cd".equals(localName) && (parser.allowChild(0))) {
          return setElement(localName, new ExternalReturnReason1Code());
        }
        if ("Prtry".equals(localName) && (parser.allowChild(0))) {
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

  public ReturnReason5Choice(ReturnReason5Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }

  public ReturnReason5Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // The returned object starts empty. Its own createChild then stores the real Cd or Prtry
    // element.
    if (ReturnReason5Choice_C1.matches(parser, uri, localName) && (parser.allowChild(0))) {
      return this.choice1 = new ReturnReason5Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Depends on choice1 being non-null, since the call is made without a check.
    choice1.printValue(ps);
  }
}
