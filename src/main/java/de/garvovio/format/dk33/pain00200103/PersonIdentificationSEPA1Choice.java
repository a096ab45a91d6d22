/*
 * Holds a person identification given either as date and place of birth (DtAndPlcOfBirth) or as
 * another identification (Othr). Parsing first runs the static matches test in the outer
 * createChild, which puts an empty PersonIdentificationSEPA1Choice_C1 into choice1. That wrapper
 * then creates the DateAndPlaceOfBirth or GenericPersonIdentification1 child and records it under
 * its tag name. For output, printValue forwards to the wrapper, and built instances start from
 * fromDtAndPlcOfBirth or fromOthr.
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
 * <item>DateAndPlaceOfBirth</item>
 * <item>GenericPersonIdentification1</item>
 * </list>
 * 
 */
public class PersonIdentificationSEPA1Choice extends EbicsElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Pairs a tag name with its element; the name must equal the key the matching getter reads,
     * "DtAndPlcOfBirth" or "Othr".
     */
    protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    
    public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
      return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
    }
    
    public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
      return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", dtAndPlcOfBirth);
    }
    
    public GenericPersonIdentification1 getOthr() {
      return get(GenericPersonIdentification1.class, "Othr");
    }
    
    public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 othr) {
      return new PersonIdentificationSEPA1Choice_C1("Othr", othr);
    }
    
    public PersonIdentificationSEPA1Choice_C1() {
    }
    
    /**
     * A pure name test that leaves the parser's child bookkeeping alone, so the outer element can
     * call it before creating the wrapper; both names must be in the parent namespace to count.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("DtAndPlcOfBirth".equals(localName))
          return true;
        if ("Othr".equals(localName))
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
      // Each accepted tag is checked against the same index 0, so only one branch fills the
      // choice; setElement keys the new child by localName, which lets getDtAndPlcOfBirth or
      // getOthr find it later.
      if (parser.isParentUri(uri)) {
        if ("DtAndPlcOfBirth".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new DateAndPlaceOfBirth());
        }
        if ("Othr".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new GenericPersonIdentification1());
        }
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
    
  }
  
  private PersonIdentificationSEPA1Choice_C1 choice1;
  
  public PersonIdentificationSEPA1Choice_C1 getChoice1() {
    return choice1;
  }
  
  public PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  
  public PersonIdentificationSEPA1Choice() {
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Example: an Othr tag in the parent namespace matches, so choice1 receives a new empty
    // wrapper and it is returned; a tag of any other name yields null.
    if (PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName)&&parser.allowChild(0)) {
      return choice1 = new PersonIdentificationSEPA1Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must already be set, by the constructor or by parsing, since its printValue writes
    // the content.
    choice1.printValue(ps);
  }
  
}
