/*
 * Models an element that holds one of two alternatives, a Cd code or a Prtry Max35Text, wrapped in
 * a nested ChoiceElement. The outer element creates the wrapper when it sees either tag, and the
 * wrapper then builds the chosen child and records it under its tag name. For printing, the outer
 * element calls the wrapper's printValue directly instead of writing it under a tag of its own.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private OrganisationIdentificationSchemeName1Choice_C1 choice1;
  /**
   * Carries one named element. fromCd and fromPrtry build it directly, and getCd and getPrtry look
   * it up by class and tag name.
   */
  public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    public ExternalOrganisationIdentification1Code getCd() { return get(ExternalOrganisationIdentification1Code.class, "Cd"); }
    public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) { return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd); }
    public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
    public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry); }
    public OrganisationIdentificationSchemeName1Choice_C1() { }
    /**
     * Lets the outer element test a tag before it creates the wrapper, using the same namespace
     * and name rules as createChild below.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if( parser.isParentUri(uri) ) {
        if( "Cd".equals(localName) ) { return true; }
        if( "Prtry".equals(localName) ) { return true; }
      }
      return false;
    }
    @Override
    protected boolean isSubSequence() { return true; }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if( parser.isParentUri(uri) ) {
        // setElement stores the new child under its tag name, and the result is returned for the
        // parser to fill.
        if( "Cd".equals(localName) && parser.allowChild(0) ) { return setElement(localName, new ExternalOrganisationIdentification1Code()); }
        if( "Prtry".equals(localName) && parser.allowChild(0) ) { return setElement(localName, new Max35Text()); }
      }
      return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }
  public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }

  public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public OrganisationIdentificationSchemeName1Choice() {

  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // The wrapper is created only when matches accepts the tag, so other tags return null and
    // choice1 stays unset.
    if( OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0) ) { return choice1 = new OrganisationIdentificationSchemeName1Choice_C1(); }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must already be set, either through the constructor or by parsing. The wrapper
    // prints its chosen element in place of this element's children.
    choice1.printValue(ps);

  }
}
