/*
 * Holds a scheme name given either as a code (Cd) or as proprietary text (Prtry). The outer
 * element keeps one C1, a ChoiceElement that stores whichever alternative it holds under that
 * alternative's element name. While parsing, the outer createChild uses C1.matches to recognise
 * either name and creates a C1. C1.createChild then creates the actual Cd or Prtry child. Printing
 * is delegated to the C1.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  public static class C1 extends ChoiceElement {
    private static final long serialVersionUID = 1;
    protected C1(String elementName, EbicsElement element) { super(elementName, element); }
    
    public ExternalOrganisationIdentification1Code getCd() { return get(ExternalOrganisationIdentification1Code.class, "Cd"); }
    /**
     * The factory methods choose the alternative by passing its element name with the value. The
     * getters look the value up by that same name.
     */
    public static C1 fromCd(ExternalOrganisationIdentification1Code cd) { return new C1("Cd", cd); }
    public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
    public static C1 fromPrtry(Max35Text prtry) { return new C1("Prtry", prtry); }
    public C1() { }
    
    /**
     * Checks names only and does not ask the parser for a slot; the outer createChild does that
     * after the match.
     */
    static boolean matches(ElementParser parser, String nameSpace, String local) {
      if(parser.isParentUri(nameSpace)) {
        if("Cd".equals(local)) { return true; }
        if("Prtry".equals(local)) { return true; }
      }
      return false;
    }
    protected boolean isSubSequence() { return true; }
    protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
      if(parser.isParentUri(nameSpace)) {
        // Cd and Prtry share slot 0, so they stand as alternatives for the same position.
        if("Cd".equals(local) && parser.allowChild(0)) {
          return setElement(local, new ExternalOrganisationIdentification1Code());
        } else if("Prtry".equals(local) && parser.allowChild(0)) {
          return setElement(local, new Max35Text());
        }
      }
      return null;
    }
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }
  
  private C1 choice1;
  public C1 getChoice1() { return choice1; }
  public OrganisationIdentificationSchemeName1Choice(C1 choice1) { this.choice1 = choice1; }
  public OrganisationIdentificationSchemeName1Choice() { }
  
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    if(C1.matches(parser, nameSpace, local) && parser.allowChild(0)) { return choice1 = new C1(); }
    return null;
  }
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
  /**
   * choice1 must be set, by the constructor or by parsing, before printing, because it is called
   * directly.
   */
  protected void printValue(EbicsPrintStream stream) { choice1.printValue(stream); }
}
