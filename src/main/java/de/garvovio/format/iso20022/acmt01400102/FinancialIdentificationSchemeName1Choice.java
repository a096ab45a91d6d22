/*
 * Models an element whose content is exactly one of two children, Cd or Prtry, held in the nested
 * C1 choice holder. During parsing, the outer createChild uses C1.matches to test whether an
 * incoming tag belongs to the choice. If the parser allows it, createChild creates and stores a
 * fresh C1, which then builds the concrete Cd or Prtry child through setElement. To build one by
 * hand, wrap a value with C1.fromCd or C1.fromPrtry and pass the result to the one-argument
 * constructor. printValue delegates entirely to the stored choice.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;
  public static class C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    protected C1(String elementName, EbicsElement element) { super(elementName, element); }
    
    public ExternalFinancialInstitutionIdentification1Code getCd() { return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd"); }
    /**
     * Each factory pairs the value with its tag name, so the getter for the same tag can later
     * retrieve it.
     */
    public static C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) { return new C1("Cd", cd); }
    
    public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
    public static C1 fromPrtry(Max35Text prtry) { return new C1("Prtry", prtry); }
    
    public C1() {}
    
    /**
     * Static so the outer class can test a tag before any C1 exists. It returns true only for Cd
     * or Prtry in the parent's namespace, so Othr, or a Cd in another namespace, yields false.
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
      // Both branches pass the same index 0 to allowChild and then store the new child under its
      // local name with setElement. Anything unmatched or rejected returns null.
      if (parser.isParentUri(uri)) {
        
        if ("Cd".equals(localName)) {
          if (parser.allowChild(0)) {
            return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
          }
        }
        
        if ("Prtry".equals(localName)) {
          if (parser.allowChild(0)) {
            return setElement(localName, new Max35Text());
          }
        }
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
    
  }
  
  private C1 choice1;
  public C1 getChoice1() { return choice1; }

  public FinancialIdentificationSchemeName1Choice(C1 choice1) {
    this.choice1 = choice1;
  }
  
  public FinancialIdentificationSchemeName1Choice() {}
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                     String name) throws SAXException {
    // The choice itself is the single child at index 0 of this element. Each accepted tag replaces
    // choice1 with a new C1.
    if (C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        return choice1 = new C1();
      }
    }
    
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Needs choice1 to be set by the constructor or by parsing. On an instance made with the
    // no-argument constructor and never parsed, choice1 is null here.
    choice1.printValue(ps);
  }
  
}
