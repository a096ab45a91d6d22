/*
 * Models a private person's identification that holds one of two alternatives: a date and place of
 * birth under DtAndPlcOfBirth, or a generic identification under Othr. While parsing, the outer
 * createChild asks PersonIdentificationSEPA1Choice_C1.matches whether the start tag is one of
 * these names. If it is, createChild creates the wrapper and stores it in choice1, and the
 * wrapper's createChild builds the matching child and records it under its local name with
 * setElement. When building in code, a wrapper from fromDtAndPlcOfBirth or fromOthr goes to the
 * one-argument constructor, and printValue hands all output to that wrapper.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Description:</p>
 * <p>Class corresponding to "PersonIdentificationSEPA1Choice"</p>
 *
 */
public class PersonIdentificationSEPA1Choice extends EbicsElement {
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  */
  private static final long serialVersionUID = 1L;
  
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  *
  * <p>Description:</p> 
  * <p>Class corresponding to "_PersonIdentificationSEPA1Choice_C1"</p>   
  *
  */ 
  public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    
    /**
     * Binds the wrapper to one alternative, keyed by elementName; the getters look values up under
     * the same names "DtAndPlcOfBirth" and "Othr". Being protected, it leaves the two factories as
     * the way in from other packages.
     */
    protected PersonIdentificationSEPA1Choice_C1(String elementName,
      EbicsElement element) {
      super(elementName, element);
    }

  /**
   * <p>Description:</p>
   * <p>Returns the value of the choice element "DtAndPlcOfBirth"</p>
   * @return DateAndPlaceOfBirth
   */
    public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
      // Reads the alternative stored under "DtAndPlcOfBirth", the name used by both
      // fromDtAndPlcOfBirth and the parser's setElement call.
      return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
    }

  /**
   * <p>Description:</p>
   * <p>Static constructor for setting the value "DtAndPlcOfBirth"</p>
   * @param dtAndPlcOfBirth DateAndPlaceOfBirth 
   * @return PersonIdentificationSEPA1Choice_C1
   */
    public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
      return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", dtAndPlcOfBirth);
    }

  /**
   * <p>Description:</p>
   * <p>Returns the value of the choice element "Othr"</p>
   * @return GenericPersonIdentification1
   */
    public GenericPersonIdentification1 getOthr() {
      // Reads the alternative stored under "Othr", matching fromOthr and the parsing path.
      return get(GenericPersonIdentification1.class, "Othr");
    }

  /**
   * <p>Description:</p>
   * <p>Static constructor for setting the value "Othr"</p>
   * @param othr GenericPersonIdentification1 
   * @return PersonIdentificationSEPA1Choice_C1
   */
    public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 othr) {
      return new PersonIdentificationSEPA1Choice_C1("Othr", othr);
    }

    /**
     * Used by the outer createChild during parsing; the alternative is set later by this class's
     * createChild.
     */
    public PersonIdentificationSEPA1Choice_C1() {
    }
    /**
     * Only tests the tag and creates nothing. It gives true only for DtAndPlcOfBirth or Othr in
     * the parent namespace: Othr in another namespace gives false.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("DtAndPlcOfBirth".equals(localName)) {
          return true;
        }
        if("Othr".equals(localName)) {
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
      if(parser.isParentUri(uri)) {
        // Both alternatives pass index 0 because they share the single slot of the choice.
        // setElement keeps the new instance under its local name and returns it as the child for
        // the tag's content.
        if("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new DateAndPlaceOfBirth());
        }
        if("Othr".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new GenericPersonIdentification1());
        }
      }
      // Any other tag or namespace gets null and no child is created.
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Slot 0 is the shared slot of the two alternatives, checked when the wrapper closes.
      parser.checkLastMandatory(0);
    }
  }

  /**
   * The chosen alternative, set either by the one-argument constructor or by createChild while
   * parsing.
   */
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
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    // Accepts the tag only if matches recognises it and the parser allows slot 0. A new wrapper
    // then replaces choice1 and is returned.
    if(PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return (choice1 = new PersonIdentificationSEPA1Choice_C1());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  } 

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // All output is left to the wrapper in choice1.
    choice1.printValue(ps);
  }
}
