/*
 * Holds one of two alternatives, either a Cd code or a Prtry text, inside a nested ChoiceElement.
 * During parsing, the outer createChild uses matches to check whether a start tag is one of the
 * two alternatives, and if so makes a new C1. The C1's own createChild then builds the chosen
 * child and stores it by its local name through setElement. The typed getters read it back by
 * name. On output, the outer element passes printing straight to the stored alternative.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Wraps whichever single alternative was chosen, keyed by its element name ("Cd" or "Prtry").
   * The fromCd and fromPrtry factories build it in code without parsing.
   */
  public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    public DocumentType3Code getCd() { return get(DocumentType3Code.class, "Cd"); }
    public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code inner) { return new CreditorReferenceType1Choice_C1("Cd", inner); }
    public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
    public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text inner) { return new CreditorReferenceType1Choice_C1("Prtry", inner); }

      
    protected CreditorReferenceType1Choice_C1(String elemName, EbicsElement inner) {
      super(elemName, inner);
    }
    public CreditorReferenceType1Choice_C1() {}

    /**
     * This only checks the namespace and local name and creates nothing. It lets the outer class
     * decide whether a tag belongs to the choice before it asks allowChild.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          return true;
        } else 
        if ("Prtry".equals(localName)) {
          return true;
        }
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      // Returning true marks this choice as a sub-sequence of its parent rather than a separate
      // element level, as the base class defines that flag.
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          // Both alternatives ask allowChild about index 0, because only one of them can fill the
          // single slot. setElement records the child under localName and returns it so the parser
          // can continue into it.
          return setElement(localName, new DocumentType3Code());
        } else 
        if ("Prtry".equals(localName) && parser.allowChild(0)) {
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
  private CreditorReferenceType1Choice_C1 choice1; 
  public CreditorReferenceType1Choice_C1 getChoice1() { return choice1; }

  public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 inner) {
    choice1= inner;
  }
  public CreditorReferenceType1Choice() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      // choice1 is replaced on each matching tag, so only the last alternative seen is kept.
      return (choice1= new CreditorReferenceType1Choice_C1());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // No wrapper of its own is written here. Output comes from the alternative held inside
    // choice1.
    choice1.printValue(ps);
  }
}
