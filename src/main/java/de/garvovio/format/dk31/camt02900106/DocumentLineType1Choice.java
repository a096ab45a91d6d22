/*
 * Wraps a two-way line-type choice, a code under Cd or a text under Prtry, in a nested
 * ChoiceElement that keeps the chosen value with its element name. An opening Cd or Prtry tag
 * passes the static matches test, so the outer createChild creates the nested choice. The nested
 * createChild then stores the concrete child through setElement under the tag's name. printValue
 * hands straight to the nested choice, so the chosen element is written without a wrapper tag of
 * its own.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class DocumentLineType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected DocumentLineType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * Reads the value by class and by the name Cd, which fromCd and setElement record alongside
     * it.
     */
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
     * Tests only namespace and name, leaving position checks to the allowChild call that follows
     * it in the outer createChild.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if( parser.isParentUri(uri) ) {
        if( "Cd".equals(localName) )
          return true;
        if( "Prtry".equals(localName) )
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
      if( parser.isParentUri(uri) ) {
        // Cd and Prtry both pass position 0, so they share a single slot.
        if( "Cd".equals(localName) && parser.allowChild(0) )
          return setElement(localName, new ExternalDocumentLineType1Code());
        if( "Prtry".equals(localName) && parser.allowChild(0) )
          return setElement(localName, new Max35Text());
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
    if( DocumentLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0) )
      return choice1 = new DocumentLineType1Choice_C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 is used without a null check, so it must be set by the constructor or by parsing
    // before printing.
    choice1.printValue(ps);
  }
}
