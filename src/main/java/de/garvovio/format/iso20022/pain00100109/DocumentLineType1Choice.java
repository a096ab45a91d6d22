/*
 * Models a two-way choice between an ExternalDocumentLineType1Code (Cd) and a Max35Text (Prtry),
 * both when reading XML and when writing it back. During parsing, the outer createChild first
 * tests the tag with the nested class's static matches. It then stores a fresh, empty choice
 * object in choice1 and returns it. The choice object's own createChild builds the Cd or Prtry
 * value for that tag and records it through setElement. For output, printValue hands off to the
 * stored choice. To build one by hand, use fromCd or fromPrtry and pass the result to the outer
 * constructor.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  public static class DocumentLineType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    
    /**
     * Both factories go through this constructor, pairing the XML tag name with the value the
     * choice holds.
     */
    protected DocumentLineType1Choice_C1(String elementName,
          EbicsElement element) {
      super(elementName, element);
    }
    
    public ExternalDocumentLineType1Code getCd() {
      return get(ExternalDocumentLineType1Code.class, "Cd");
    }

    public static DocumentLineType1Choice_C1 fromCd(ExternalDocumentLineType1Code cd) {
      return new DocumentLineType1Choice_C1("Cd", cd);
    }
        
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static DocumentLineType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new DocumentLineType1Choice_C1("Prtry", prtry);
    }
        
    public DocumentLineType1Choice_C1() {
    }
    
    /**
     * This is static so the outer element can test a tag before any choice object exists. Only Cd
     * or Prtry match, and only when parser.isParentUri accepts the uri.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives pass index 0 to allowChild, because whichever one appears fills the
        // same single position. Any other tag returns null.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalDocumentLineType1Code());
        }
        else if ("Prtry".equals(localName) && parser.allowChild(0)) {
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
  
  private DocumentLineType1Choice_C1 choice1;


  
  public DocumentLineType1Choice_C1 getChoice1() {
    return choice1;
  }

  public DocumentLineType1Choice(DocumentLineType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  
  public DocumentLineType1Choice() {
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // matches runs first, so a tag that is neither Cd nor Prtry creates no empty choice and leaves
    // choice1 as it was.
    if (DocumentLineType1Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        return choice1 = new DocumentLineType1Choice_C1();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  /**
   * Prints whatever the stored choice prints; choice1 is set either by the constructor or during
   * parsing.
   */
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }
}
