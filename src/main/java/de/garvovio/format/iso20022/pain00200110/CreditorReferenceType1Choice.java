/*
 * Models a reference type that is given either as a code or as proprietary text, both when parsing
 * and when printing. The outer element holds one C1 holder. When the parser reaches Cd or Prtry,
 * the outer createChild uses C1.matches to open that holder. The holder's own createChild then
 * stores whichever alternative arrived. Printing hands off directly to the holder without writing
 * a wrapper tag for it, so choice1 must already be set, either by the constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : CreditorReferenceType1Choice<br>
 * Reference type, in coded or proprietary form.<br>
 * 
 * </p>
 */
public class CreditorReferenceType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;
  // Class Design Pattern : Simple Choice
  private CreditorReferenceType1Choice_C1 choice1;

  /**
   * Holds exactly one of the two alternatives, stored under the element name it was read or built
   * with. getCd and getPrtry look it up by that name and by class.
   */
  public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    public DocumentType3Code getCd() {
      return get(DocumentType3Code.class, "Cd");
    }

    public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
      return new CreditorReferenceType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new CreditorReferenceType1Choice_C1("Prtry", prtry);
    }

    protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public CreditorReferenceType1Choice_C1() {
    }

    /**
     * Lets the outer element recognise an alternative before any holder exists. Only Cd and Prtry
     * in the parent's namespace match.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          return true;
        }
        else if ("Prtry".equals(localName)) {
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
        if ("Cd".equals(localName)) {
          // Both alternatives check the same position 0 because they fill a single slot.
          // setElement records the local name, which is how the getters tell which alternative was
          // chosen.
          if (parser.allowChild(0)) {
            return setElement(localName, new DocumentType3Code());
          }
        }
        else if ("Prtry".equals(localName)) {
          if (parser.allowChild(0)) {
            return setElement(localName, new Max35Text());
          }
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // The argument 0 names the only slot as the last mandatory one.
      parser.checkLastMandatory(0);
    }
  }

  public CreditorReferenceType1Choice_C1 getChoice1() {
    return choice1;
  }

  public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public CreditorReferenceType1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Opens the holder at position 0 only for a name the holder itself accepts. Any other name
    // returns null.
    if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        return choice1 = new CreditorReferenceType1Choice_C1();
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
    // Dereferences choice1 directly, so printing an instance built with the no-argument
    // constructor and never parsed needs choice1 to be set first.
    choice1.printValue(ps);
  }
}
