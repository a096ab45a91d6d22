/*
 * Names a person identification scheme by one of two alternatives: a code (Cd) or a proprietary
 * text (Prtry). The outer element holds one wrapper of the nested ChoiceElement type. While
 * parsing, the outer createChild opens that wrapper when the child name is one of the two
 * alternatives, and the wrapper's own createChild stores the concrete value under its element
 * name. Printing is delegated to the wrapper. At both levels, endElement checks the single slot
 * when the element closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalPersonIdentification1Code getCd() {
      return get(ExternalPersonIdentification1Code.class, "Cd");
    }
    /**
     * The factory methods choose the alternative by passing its element name along with the value
     * to ChoiceElement.
     */
    public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
      return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
      return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
    }
    public PersonIdentificationSchemeName1Choice_C1() {
    }
    /**
     * Checks only the namespace and local name, not the parser's position rules, so the outer
     * class can test a child before it decides to create the wrapper.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          return true;
        } else if ("Prtry".equals(localName)) {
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
        // Both alternatives pass position 0 because they compete for the same single slot;
        // setElement records the element name together with the new value.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalPersonIdentification1Code());
        } else if ("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Position 0 is the shared slot, so one alternative must have been read by the time the
      // wrapper closes.
      parser.checkLastMandatory(0);
    }

  }

  /**
   * Null after the no-argument constructor, until parsing creates the wrapper or the other
   * constructor supplies one.
   */
  private PersonIdentificationSchemeName1Choice_C1 choice1;
  
  public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
    return choice1;
  }
  
  public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  public PersonIdentificationSchemeName1Choice() {}
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // The wrapper is created empty here; only the wrapper's own createChild stores a Cd or Prtry
    // value in it.
    if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new PersonIdentificationSchemeName1Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes the wrapper's content directly, with no element of its own around it. choice1 must be
    // non-null here, or this call throws NullPointerException.
    choice1.printValue(ps);
  }
}
