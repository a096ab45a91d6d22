/*
 * Holds the name of a person identification scheme, either as a code (Cd) or as free text of up to
 * 35 characters (Prtry). The outer createChild checks a start tag with the static matches test and
 * keeps a new empty PersonIdentificationSchemeName1Choice_C1 in choice1. That wrapper creates the
 * ExternalPersonIdentification1Code or Max35Text child and records it by tag name. printValue
 * forwards to the wrapper, and fromCd or fromPrtry build instances directly.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between 
 * <list>
 * <item>ExternalPersonIdentification1Code</item>
 * <item>Max35Text</item>
 * </list>
 * 
 */
public class PersonIdentificationSchemeName1Choice extends EbicsElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Binds the chosen element to its tag name; getCd and getPrtry read it back with that same
     * name as key.
     */
    protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    
    public ExternalPersonIdentification1Code getCd() {
      return get(ExternalPersonIdentification1Code.class, "Cd");
    }
    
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
     * Looks only at namespace and local name and touches no parser state, so the outer class can
     * run it before any wrapper is created; anything but Cd or Prtry in the parent namespace is
     * false.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // Both tags compete for child index 0, so only one of them fills the choice; the created
      // child is stored under localName by setElement and returned so the parser can fill its
      // text.
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new ExternalPersonIdentification1Code());
        }
        if ("Prtry".equals(localName)&&parser.allowChild(0)) {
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
  
  private PersonIdentificationSchemeName1Choice_C1 choice1;
  
  public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
    return choice1;
  }
  
  public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  
  public PersonIdentificationSchemeName1Choice() {
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Example: a Prtry tag in the parent namespace passes matches, a new wrapper goes into choice1
    // and is returned; a Cd tag in another namespace yields null.
    if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)&&parser.allowChild(0)) {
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
    // Needs choice1 set beforehand, by the constructor or by parsing, because output is delegated
    // to it.
    choice1.printValue(ps);
  }
  
}
