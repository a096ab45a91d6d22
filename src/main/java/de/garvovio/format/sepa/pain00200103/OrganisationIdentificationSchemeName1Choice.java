/*
 * Models the name of an organisation identification scheme as a choice between a code (Cd, an
 * ExternalOrganisationIdentification1Code) and proprietary text (Prtry, a Max35Text). The outer
 * class holds a single ChoiceElement wrapper in choice1, and printing is delegated to it. The
 * nested _C1 class remembers which alternative is present by storing the element under its name,
 * either through the protected constructor used by fromCd and fromPrtry or through setElement
 * while parsing. getCd and getPrtry ask get for that name and class. On input, the outer
 * createChild first checks the name with matches, then creates the wrapper that builds the
 * matching value.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
  public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalOrganisationIdentification1Code getCd() {
      // The name and class passed to get must agree with those used when the element was stored,
      // or the lookup cannot find it.
      return get(ExternalOrganisationIdentification1Code.class, "Cd");
    }

    /**
     * Use this or fromPrtry to build the choice in code; each one ties the value to exactly one
     * element name.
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
    }

    /**
     * Test if the element to create is one of the alternatives of this choice, by checking the
     * parent URI and localName.
     *
     * @param parser
     *          The current parser in read mode
     * @param uri
     *          The URI of the element.
     * @param localName
     *          The local name of the current element
     * @return true if the element is matching, false if not
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      // Accepts Cd and Prtry in the parent namespace, with no allowChild call, so the outer
      // createChild can test a name before deciding to create a wrapper.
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives use child index 0 because they compete for the same single slot;
        // setElement gets localName so the getters can find the value later.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalOrganisationIdentification1Code());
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

  private static final long serialVersionUID = 1L;
  private OrganisationIdentificationSchemeName1Choice_C1 choice1;

  public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
    return choice1;
  }

  public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public OrganisationIdentificationSchemeName1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        // Creates the wrapper empty and stores it in choice1; a name that matches rejects, or a
        // refused allowChild, yields null.
        return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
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
    // Needs choice1 to be set, either through the constructor or by parsing, before printing.
    choice1.printValue(ps);
  }
}
