/*
 * Models a purpose given either as a code or as proprietary text, as a choice between two
 * alternatives. Parsing builds an empty inner wrapper on the first matching tag, and the wrapper
 * creates and records the chosen child. Code can instead build the wrapper with fromCd or
 * fromPrtry and pass it to the constructor. Printing is passed straight to the wrapper.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

/**
 * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}Purpose2Choice, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
 */
public class Purpose2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

  /**
   * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}Cd|!|{urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}Prtry, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
   */
  public static class Purpose2Choice_C1 extends ChoiceElement {
    

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by the two factory methods; the element name given here is the key the getters later
	 * use with get.
	 */
	protected Purpose2Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }


    /**
     * Fetches the stored child keyed "Cd"; if the Prtry alternative was chosen instead, the answer
     * comes from get, not from this class.
     */
    public ExternalPurpose1Code getCd() {
      return get(ExternalPurpose1Code.class, "Cd");
    }
    
    /**
     * Builds a ready wrapper for the coded alternative, for use with the outer one-argument
     * constructor.
     */
    public static final Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd) {
      return new Purpose2Choice_C1("Cd", cd);
    }    

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static final Purpose2Choice_C1 fromPrtry(Max35Text prtry) {
      return new Purpose2Choice_C1("Prtry", prtry);
    }    

    /** Constructor */
    public Purpose2Choice_C1() {
    }
    
    /**
     * Accepts exactly the two names createChild handles, in the parent namespace; any other tag
     * returns false.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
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
    protected EbicsElement createChild(ElementParser parser, String uri,
        String localName, String name) throws org.xml.sax.SAXException {
      if (parser.isParentUri(uri)) { 
        // Both alternatives use allowChild(0) because they compete for the same single position.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          // setElement keeps the tag name together with the new element, which is how getCd or
          // getPrtry later tell which one was parsed.
          return setElement(localName, new ExternalPurpose1Code());
        }
        if ("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser)
        throws org.xml.sax.SAXException {
      // Closing the wrapper checks that position 0 was filled, meaning one alternative was
      // present.
      parser.checkLastMandatory(0);
    }
    
  }
  	
  
  /**
   * Must be set before printValue runs, since printValue calls it without a null check.
   */
  private Purpose2Choice_C1 choice1;

  /** 
   * Get the value of choice1. 
   * @return choice1
   */
  public Purpose2Choice_C1 getChoice1() {
    return choice1;
  }
  
    
  /** 
   * Constructor. Can be used to set mandatory sub elements.
   * @param choice1
   */
  public Purpose2Choice(Purpose2Choice_C1 choice1) {
    this.choice1 = choice1;
  }
    
  /** Constructor */
  public Purpose2Choice() {
  }
    
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws org.xml.sax.SAXException {
    // The outer element handles only the two choice tags; the wrapper is created empty here and
    // filled by its own createChild.
    if (Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new Purpose2Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser)
      throws org.xml.sax.SAXException {
    // Fails the parse if no alternative was read by the time the outer element closes.
    parser.checkLastMandatory(0);
  }
  
  
  protected void printValue(EbicsPrintStream ps) {
    // Only the wrapper writes output, so the Cd or Prtry element sits directly in the enclosing
    // element.
    choice1.printValue(ps);
  }
}
