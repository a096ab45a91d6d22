/*
 * Represents a referred document type given either as a document type code or as proprietary text,
 * modelled as a two-way choice. On parsing, the outer element accepts only Cd or Prtry tags in the
 * parent namespace and creates an empty inner wrapper for them. The wrapper then creates the
 * matching child and stores it under its tag name. Building in code uses fromCd or fromPrtry plus
 * the one-argument constructor. Output is passed straight to the wrapper.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

/**
 * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}ReferredDocumentType3Choice, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
 */
public class ReferredDocumentType3Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

  /**
   * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}Cd|!|{urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}Prtry, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
   */
  public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {
    

	private static final long serialVersionUID = 1L;

	/**
	 * Lets the static factories create a filled wrapper; the element name must be "Cd" or "Prtry"
	 * for the getters to find it.
	 */
	protected ReferredDocumentType3Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }


    /**
     * Returns the child stored under "Cd"; with the Prtry alternative set, the lookup goes through
     * get by name and type.
     */
    public DocumentType6Code getCd() {
      return get(DocumentType6Code.class, "Cd");
    }
    
    /**
     * Wraps a document type code as the chosen alternative, ready for the outer constructor.
     */
    public static final ReferredDocumentType3Choice_C1 fromCd(DocumentType6Code cd) {
      return new ReferredDocumentType3Choice_C1("Cd", cd);
    }    

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static final ReferredDocumentType3Choice_C1 fromPrtry(Max35Text prtry) {
      return new ReferredDocumentType3Choice_C1("Prtry", prtry);
    }    

    /** Constructor */
    public ReferredDocumentType3Choice_C1() {
    }
    
    /**
     * Keep the names here in step with createChild: a name accepted here but not there would
     * create a wrapper that then rejects the tag.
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
      // Both tags are checked against the shared position 0 of the choice, so only one alternative
      // fills it.
      if (parser.isParentUri(uri)) { 
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          // setElement records the tag name with the new child and returns the child for the
          // parser to fill.
          return setElement(localName, new DocumentType6Code());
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
      // When the wrapper closes, position 0 must be filled; a wrapper with neither Cd nor Prtry
      // fails here.
      parser.checkLastMandatory(0);
    }
    
  }
  	
  
  /**
   * Holds the only content of this element; printValue calls it without a null check, so it must
   * be set before writing.
   */
  private ReferredDocumentType3Choice_C1 choice1;

  /** 
   * Get the value of choice1. 
   * @return choice1
   */
  public ReferredDocumentType3Choice_C1 getChoice1() {
    return choice1;
  }
  
    
  /** 
   * Constructor. Can be used to set mandatory sub elements.
   * @param choice1
   */
  public ReferredDocumentType3Choice(ReferredDocumentType3Choice_C1 choice1) {
    this.choice1 = choice1;
  }
    
  /** Constructor */
  public ReferredDocumentType3Choice() {
  }
    
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws org.xml.sax.SAXException {
    // A matching tag only creates the empty wrapper; the child itself is made later by the
    // wrapper's createChild.
    if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new ReferredDocumentType3Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser)
      throws org.xml.sax.SAXException {
    // Checks, as the outer element closes, that the single mandatory choice was supplied.
    parser.checkLastMandatory(0);
  }
  

  
  protected void printValue(EbicsPrintStream ps) {
    // Prints only the wrapper's content, so the chosen Cd or Prtry element appears directly inside
    // the enclosing element.
    choice1.printValue(ps);
  }
}
