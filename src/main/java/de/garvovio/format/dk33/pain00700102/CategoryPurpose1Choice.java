/*
 * Models a category purpose that holds one of two alternatives: an ExternalCategoryPurpose1Code
 * under "Cd", or a Max35Text under "Prtry". While parsing, the outer createChild asks C1.matches
 * whether an element belongs to the choice. If it does, it stores an empty C1 in choice1, and C1's
 * own createChild records the actual child by name. To build one, call fromCd or fromPrtry and
 * pass the result to the public constructor; printing delegates to choice1.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="CategoryPurpose1Choice">
public class CategoryPurpose1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Possible child elements.
  public static class CategoryPurpose1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    // Constructor for a 'named'-property.
    protected CategoryPurpose1Choice_C1(String name, EbicsElement child) {
      super(name, child);
    }

    //   <element name="Cd" type="ExternalCategoryPurpose1Code"/>
    public ExternalCategoryPurpose1Code getCd() {
      // Reads the child stored under "Cd", the key that fromCd and C1.createChild also use.
      return get(ExternalCategoryPurpose1Code.class, "Cd");
    }

    /**
     * The protected constructor pairs the name "Cd" with the child; getCd and the output depend on
     * that exact name.
     */
    public static CategoryPurpose1Choice_C1 fromCd(ExternalCategoryPurpose1Code child) {
      return new CategoryPurpose1Choice_C1("Cd", child);
    }
    //   </element>

    //   <element name="Prtry" type="Max35Text"/>
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    /**
     * Stores the child under "Prtry", which getPrtry reads back.
     */
    public static CategoryPurpose1Choice_C1 fromPrtry(Max35Text child) {
      return new CategoryPurpose1Choice_C1("Prtry", child);
    }
    //   </element>

    // Constructor taking no argument, typically used for parsing.
    public CategoryPurpose1Choice_C1() {
    }

    /**
     * Tests only the namespace and name, creating nothing. Its two names must match those in
     * C1.createChild, so that a matched element always finds a child to build.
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives share slot 0 in allowChild. setElement records the local name with the
        // new empty child and returns it for filling.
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
      // Runs the parser's mandatory check on slot 0, where either alternative is admitted.
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Null until the constructor or createChild sets it; printValue uses it without a check.
   */
  private CategoryPurpose1Choice_C1 choice1;

  public CategoryPurpose1Choice_C1 getChoice1() {
    return choice1;
  }

  public CategoryPurpose1Choice(CategoryPurpose1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  // Constructor taking no argument, typically used for parsing.
  public CategoryPurpose1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // For a <Prtry> element in the parent namespace, matches returns true and allowChild(0) is
    // asked, then an empty C1 is stored and returned. Any other element, including one with a
    // foreign namespace, gives null.
    if (CategoryPurpose1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new CategoryPurpose1Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes the choice in place with no wrapper tag of its own; choice1 must be non-null.
    choice1.printValue(ps);
  }
  //  </complexType>
}
