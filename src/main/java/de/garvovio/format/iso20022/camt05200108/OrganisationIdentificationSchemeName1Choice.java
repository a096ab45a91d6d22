/*
 * Models a choice between two alternatives, a code (Cd) or a proprietary text (Prtry), through a
 * nested ChoiceElement subclass that records which alternative is present under its element name.
 * The outer element holds one such choice. Its createChild uses the nested static matches test to
 * decide whether an incoming child starts the choice, and creates the choice holder if it does.
 * Printing delegates to the held choice. Calling code builds a choice with fromCd or fromPrtry and
 * passes it to the outer constructor.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Stores exactly one alternative through the inherited setElement and get, keyed by the element
   * name "Cd" or "Prtry".
   */
  public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * Reads the stored alternative under the name "Cd" as an
     * ExternalOrganisationIdentification1Code; getPrtry does the same for "Prtry".
     */
    public ExternalOrganisationIdentification1Code getCd() {
      return get(ExternalOrganisationIdentification1Code.class, "Cd");
    }

    /**
     * The factories pair the name with the value so the stored element always matches the tag that
     * will be written; fromPrtry works the same way.
     */
    public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
      return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
      return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
    }

    public OrganisationIdentificationSchemeName1Choice_C1() {
      super();
    }

    /**
     * Only looks at the name and namespace, without touching parser state, so the outer
     * createChild can ask it before calling allowChild.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
      }
      return false;
    }

    /**
     * Returns true, marking this choice to the framework as a sub-sequence of the enclosing
     * element rather than a tag of its own.
     */
    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives pass index 0 because they compete for the same single slot, and
        // setElement both records the element and returns it to the parser.
        if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalOrganisationIdentification1Code());
        if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Index 0 is the only position in this choice, whichever alternative filled it.
      parser.checkLastMandatory(0);
    }
  }


  private OrganisationIdentificationSchemeName1Choice_C1 choice1;
  public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
    return choice1;
  }

  public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }

  public OrganisationIdentificationSchemeName1Choice() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // A Cd or Prtry child with the parent's namespace starts a new choice holder at position 0,
    // and that holder is what gets returned. Any other child gives null.
    if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // As in the nested class, 0 is the single position the choice occupies.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes no wrapper tag of its own; the choice prints its stored alternative directly inside
    // this element.
    choice1.printValue(ps);
  }

}
