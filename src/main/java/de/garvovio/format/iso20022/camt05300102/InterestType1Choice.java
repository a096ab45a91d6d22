/*
 * Wraps a choice between a coded interest type Cd and a free-text proprietary type Prtry. The
 * outer element has one choice1 slot. When a Cd or Prtry tag arrives, the outer createChild
 * creates an empty C1, whose own createChild then builds the concrete child and records it under
 * its tag name through setElement. printValue hands output straight to choice1.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Stores a single alternative by element name. The getters read it back by name, and the fromCd
   * and fromPrtry factories build populated instances.
   */
  public static class InterestType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    protected InterestType1Choice_C1(String elementName, 
        EbicsElement element) {
      super(elementName, element);
    }

    public InterestType1Code getCd() {
      return get(InterestType1Code.class, "Cd");
    }
    public static InterestType1Choice_C1 fromCd(InterestType1Code cd) {
      return new InterestType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    public static InterestType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new InterestType1Choice_C1("Prtry", prtry);
    }

    public InterestType1Choice_C1() {
    }

    /**
     * Recognises the two tag names in the parent namespace without consulting the parser's
     * position. The outer createChild adds the allowChild check.
     */
    static boolean matches(ElementParser parser, String uri, 
        String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName))
          return true;
        if ("Prtry".equals(localName))
          return true;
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
      if (parser.isParentUri(uri)) {
        // Cd and Prtry share index 0, so they compete for the same single slot.
        if ("Cd".equals(localName) && parser.allowChild(0))
          return setElement(localName, new InterestType1Code());
        if ("Prtry".equals(localName) && parser.allowChild(0))
          return setElement(localName, new Max35Text());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  private InterestType1Choice_C1 choice1;
  public InterestType1Choice_C1 getChoice1() {
    return choice1;
  }

  public InterestType1Choice(InterestType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  public InterestType1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, 
      String localName, String name) throws SAXException {
    if (InterestType1Choice_C1.matches(parser, uri, localName) &&
        parser.allowChild(0))
      return (choice1 = new InterestType1Choice_C1());
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Requires choice1 to be set. It is null after the no-arg constructor, and printing it then
    // throws NullPointerException.
    choice1.printValue(ps);
  }


}
