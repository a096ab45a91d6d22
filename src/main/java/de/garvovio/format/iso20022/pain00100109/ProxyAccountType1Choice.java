/*
 * Wraps a single either/or choice between a coded and a proprietary value. The outer element only
 * creates an empty inner wrapper when the incoming tag is one of the two alternatives. The wrapper
 * then builds the concrete child and records which alternative it holds. Printing goes straight to
 * the wrapper, so no element of its own surrounds the chosen alternative.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

/**
 * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}ProxyAccountType1Choice, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
 */
public class ProxyAccountType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

  /**
   * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}Cd|!|{urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}Prtry, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
   */
  public static class ProxyAccountType1Choice_C1 extends ChoiceElement {
    

	private static final long serialVersionUID = 1L;

	/**
	 * Used by fromCd and fromPrtry to build a filled wrapper in code; the name passed must match
	 * the one the getters look up.
	 */
	protected ProxyAccountType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }


    /**
     * Looks up the stored child under the name "Cd"; which of the two getters finds it depends on
     * the name given to setElement or the factory.
     */
    public ExternalProxyAccountType1Code getCd() {
      return get(ExternalProxyAccountType1Code.class, "Cd");
    }
    
    /**
     * Builds a wrapper holding the Cd alternative without parsing, to pass to the outer
     * one-argument constructor.
     */
    public static final ProxyAccountType1Choice_C1 fromCd(ExternalProxyAccountType1Code cd) {
      return new ProxyAccountType1Choice_C1("Cd", cd);
    }    

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static final ProxyAccountType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new ProxyAccountType1Choice_C1("Prtry", prtry);
    }    

    /** Constructor */
    public ProxyAccountType1Choice_C1() {
    }
    
    /**
     * Carries the same two names and the same namespace test as createChild below, so the outer
     * element never creates a wrapper for a tag the wrapper would then refuse.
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
      // Both alternatives are checked with allowChild(0), since they share the one position of the
      // choice.
      if (parser.isParentUri(uri)) { 
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          // setElement stores the new child under its tag name and returns it for the parser to
          // fill; a Prtry tag takes the next branch instead.
          return setElement(localName, new ExternalProxyAccountType1Code());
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
      // Position 0 is checked as mandatory when the wrapper closes, so exactly one alternative
      // must have been read.
      parser.checkLastMandatory(0);
    }
    
  }
  	
  
  /**
   * Set either by parsing or by the one-argument constructor; printValue dereferences it, so it
   * must be non-null before printing.
   */
  private ProxyAccountType1Choice_C1 choice1;

  /** 
   * Get the value of choice1. 
   * @return choice1
   */
  public ProxyAccountType1Choice_C1 getChoice1() {
    return choice1;
  }
  
    
  /** 
   * Constructor. Can be used to set mandatory sub elements.
   * @param choice1
   */
  public ProxyAccountType1Choice(ProxyAccountType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
    
  /** Constructor */
  public ProxyAccountType1Choice() {
  }
    
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws org.xml.sax.SAXException {
    // matches runs first, so an unrelated tag never reaches allowChild and gets null back.
    if (ProxyAccountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new ProxyAccountType1Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser)
      throws org.xml.sax.SAXException {
    // Requires the single choice position to be filled when the outer element closes.
    parser.checkLastMandatory(0);
  }
  
  
  protected void printValue(EbicsPrintStream ps) {
    // Output comes only from the wrapper, so the Cd or Prtry element appears directly inside
    // whatever element encloses this one.
    choice1.printValue(ps);
  }
}
