/*
 * Reads and writes an element that holds one of two children: Cd, an
 * ExternalOrganisationIdentification1Code, or Prtry, a Max35Text. While parsing, the outer
 * createChild asks the nested C1 class through matches whether the tag is one of those names and,
 * if it is, stores a fresh C1 in choice1. The child tag is then handed to C1.createChild, which
 * builds the value and records it under its tag name with setElement. When printing, printValue
 * passes the stream straight to choice1.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Holds the parsed or supplied alternative; printValue dereferences it without a check, so it
   * must be set before printing.
   */
  private OrganisationIdentificationSchemeName1Choice.OrganisationIdentificationSchemeName1Choice_C1 choice1;
  
  public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement { private static final long serialVersionUID = 1L;
    
    protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
    
    
    public ExternalOrganisationIdentification1Code getCd() { return get(ExternalOrganisationIdentification1Code.class, "Cd"); }
    
    /**
     * Builds a C1 for Cd, the same tag name that createChild uses with setElement, so built and
     * parsed values are stored alike.
     */
    public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) { return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd); }
    
    
    
    public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
    
    /**
     * Builds a C1 for Prtry; the value is a Max35Text, so a proprietary name may be at most 35
     * characters once it is parsed.
     */
    public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry); }
    
    
    public OrganisationIdentificationSchemeName1Choice_C1() {}
    

    /**
     * Checks only namespace and tag name, so the outer element can decide whether to open a C1
     * before any slot is claimed.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) { return true;
        }
      }
      return false;
    }
    

    @Override
    protected boolean isSubSequence() { return true; }
    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
      if (parser.isParentUri(uri)) {
        // Cd and Prtry both claim slot 0, so a single alternative fills the choice; an unknown tag
        // or namespace returns null.
        if (("Cd".equals(localName)) && (parser.allowChild(0))) return setElement(localName, new ExternalOrganisationIdentification1Code());
        if (("Prtry".equals(localName)) && (parser.allowChild(0))) { return setElement(localName, new Max35Text());
        }
      }
      return null;
    }
    

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      // Passes slot 0, the only slot the alternatives use, to checkLastMandatory when the choice
      // closes.
      parser.checkLastMandatory(0);
    }
  }
  

  public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }
  

  public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }
  

  public OrganisationIdentificationSchemeName1Choice() {}
  


  /**
   * Opens a C1 only when matches accepts the tag and slot 0 is allowed; otherwise returns null.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException { if ((OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)) && (parser.allowChild(0))) return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
    
    return null; }
  

  @Override
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
  
  /**
   * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);  
  }
}
