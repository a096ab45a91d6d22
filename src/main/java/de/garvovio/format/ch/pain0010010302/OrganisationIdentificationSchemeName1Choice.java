/*
 * Represents an element whose single child is either a Cd code or a Prtry text. The nested choice
 * class stores whichever branch is present under its name. When parsing, the outer createChild
 * matches either name, creates the holder and lets it build the actual child, and both levels run
 * the parser's mandatory check on close. When printing, the outer element hands off directly to
 * the holder, so no extra wrapper element is written. To build one by hand, pass a choice made
 * with fromCd or fromPrtry to the one-argument constructor.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
  
  
  private static final long serialVersionUID = 1L;

  /**
   * Keeps one branch as a name and element pair in ChoiceElement, and get reads it back by name
   * and type. It reports itself to the base class as a sub-sequence.
   */
  public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {


    private static final long serialVersionUID = 1L;

    protected OrganisationIdentificationSchemeName1Choice_C1(String name, EbicsElement element) {
      super(name,element);
    }
    
    public ExternalOrganisationIdentification1Code getCd() {
      return get(ExternalOrganisationIdentification1Code.class , "Cd");
    }

    /**
     * The static factories are how callers choose a branch, because the two-argument constructor
     * is protected. The name string must match the one the getters read.
     */
    public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
      return new OrganisationIdentificationSchemeName1Choice_C1("Cd",cd);
    }
    
    public Max35Text getPrtry() {
      return get(Max35Text.class , "Prtry");
    }

    public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
      return new OrganisationIdentificationSchemeName1Choice_C1("Prtry",prtry);
    }
    
    public OrganisationIdentificationSchemeName1Choice_C1() {
       super();
    }


    /**
     * Used by the outer element to decide whether a child belongs to this choice. It checks only
     * the namespace and the two names.
     */
    static boolean matches(ElementParser elementParser, String nameSpaceUri, String localName) {
      if (elementParser.isParentUri(nameSpaceUri)) {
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
    protected EbicsElement createChild(ElementParser elementParser, String nameSpaceUri, String localName, String qName)throws SAXException {
        if (elementParser.isParentUri(nameSpaceUri)) {
            // Both branches use the same allowChild(0) check, and setElement records the local
            // name so getCd or getPrtry can find the element later.
            if ("Cd".equals(localName)&&elementParser.allowChild(0))
              return setElement(localName,new ExternalOrganisationIdentification1Code());
            if ("Prtry".equals(localName)&&elementParser.allowChild(0))
              return setElement(localName,new Max35Text());
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser elementParser) throws SAXException { 
        // When the holder closes, the parser runs its mandatory check with index 0, the same index
        // passed to allowChild above.
        elementParser.checkLastMandatory(0);
    }
    
  }
  
  
  
  /**
   * Stays null after the no-argument constructor until parsing meets a Cd or Prtry child.
   */
  private OrganisationIdentificationSchemeName1Choice_C1 choice1;

  public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
    return choice1;
  }

  public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice) {
    super();
    this.choice1 = choice;
  }
  
  public OrganisationIdentificationSchemeName1Choice() {
     super();
  }

  @Override
  protected EbicsElement createChild(ElementParser elementParser, String nameSpaceUri, String localName, String qName)throws SAXException {
      // The holder is created for the first matching child, and the parser then sends that child
      // on to the holder's createChild.
      if (OrganisationIdentificationSchemeName1Choice_C1.matches(elementParser,nameSpaceUri,localName)&&elementParser.allowChild(0))
        return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
      return null;
  }

  @Override
  protected void endElement(ElementParser elementParser) throws SAXException {
      elementParser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Expects choice1 to be set, either by the constructor that takes a choice or by parsing.
    choice1.printValue(ps);
  }

}
