/*
 * Models a category-purpose value that holds one of two alternatives: a coded Cd or a proprietary
 * Prtry text. During parsing, the outer createChild asks C1.matches whether the incoming name is
 * one of the alternatives. If it is, the outer createChild stores a fresh empty C1 as choice1, and
 * C1.createChild builds the concrete child through setElement. For output, printValue hands
 * straight to choice1 instead of going through printElement. To build a value by hand, use fromCd
 * or fromPrtry and pass the result to the constructor.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurpose1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * ExternalCategoryPurpose1Code
     * [1..1]
     * A classification in a coded form of the purpose of a payment.
     */
    public ExternalCategoryPurpose1Code getCd() {
      return this.get(ExternalCategoryPurpose1Code.class, "Cd");
    }

    /**
     * Wraps the given code under the element name Cd, the same name getCd passes to get when
     * reading it back.
     */
    public static C1 fromCd(ExternalCategoryPurpose1Code cd) {
      return new C1("Cd", cd);
    }

    /**
     * Max35Text
     * [1..1]
     * A classification using a proprietary scheme of the purpose of a payment.
     */
    public Max35Text getPrtry() {
      return this.get(Max35Text.class, "Prtry");
    }

    public static C1 fromPrtry(Max35Text prtry) {
      return new C1("Prtry", prtry);
    }

    public C1() {
    }

    /**
     * Tests only the namespace and the local name and creates nothing, so the enclosing element
     * can decide whether to open a C1. Any other name, or a name in a foreign namespace, yields
     * false.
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
        // Both alternatives check index 0 because they fill the same single slot.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalCategoryPurpose1Code());
        }
        if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

  /**
   * Stays null until it is set through the constructor or until parsing meets Cd or Prtry.
   */
  private C1 choice1;

  public C1 getChoice1() {
    return choice1;
  }

  public CategoryPurpose1Choice(C1 choice1) {
    this.choice1 = choice1;
  }

  public CategoryPurpose1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return this.choice1 = new C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    this.choice1.printValue(ps);
  }

}
