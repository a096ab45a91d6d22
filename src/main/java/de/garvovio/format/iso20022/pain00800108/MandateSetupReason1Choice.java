/*
 * Reads and writes an element that holds one of two children: Cd, an
 * ExternalMandateSetupReason1Code, or Prtry, a Max70Text. While parsing, the outer createChild
 * asks the nested C1 class whether the incoming tag is one of those names and, if so, opens an
 * empty C1 that it stores in choice1. The child tag itself is then handed to C1.createChild, which
 * builds the matching value and records it under its tag name through setElement. When printing,
 * printValue hands the stream straight to choice1 rather than writing an element of its own.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateSetupReason1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Holds the alternative that was parsed or passed to the constructor; printValue dereferences it
   * without a check, so it must be set before printing.
   */
  private MandateSetupReason1Choice.MandateSetupReason1Choice_C1 choice1;
  
  public static class MandateSetupReason1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;
    
    protected MandateSetupReason1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
    
    
    public ExternalMandateSetupReason1Code getCd() { return get(ExternalMandateSetupReason1Code.class, "Cd"); }
    
    /**
     * Builds a C1 whose chosen tag is Cd, the same name that createChild passes to setElement
     * while parsing.
     */
    public static MandateSetupReason1Choice_C1 fromCd(ExternalMandateSetupReason1Code cd) { return new MandateSetupReason1Choice_C1("Cd", cd); }
    
    
    
    public Max70Text getPrtry() { return get(Max70Text.class, "Prtry"); }
    
    public static MandateSetupReason1Choice_C1 fromPrtry(Max70Text prtry) { return new MandateSetupReason1Choice_C1("Prtry", prtry); }
    
    
    public MandateSetupReason1Choice_C1() {}
    

    /**
     * Looks only at namespace and tag name, without asking the parser for slot state, so the outer
     * element can decide whether to open a C1 before the child exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) { return true;
        }
      }
      return false;
    }
    

    @Override
    protected boolean isSubSequence() { return true; }
    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
      if (parser.isParentUri(uri)) {
        // Both alternatives are checked against slot 0, so they compete for one position and a
        // single alternative fills the choice; a tag with another name or namespace yields null.
        if (("Cd".equals(localName)) && (parser.allowChild(0))) return setElement(localName, new ExternalMandateSetupReason1Code());
        if (("Prtry".equals(localName)) && (parser.allowChild(0))) { return setElement(localName, new Max70Text());
        }
      }
      return null;
    }
    

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }
  

  public MandateSetupReason1Choice_C1 getChoice1() { return choice1; }
  

  public MandateSetupReason1Choice(MandateSetupReason1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }
  

  public MandateSetupReason1Choice() {}
  


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException { if ((MandateSetupReason1Choice_C1.matches(parser, uri, localName)) && (parser.allowChild(0))) return choice1 = new MandateSetupReason1Choice_C1();
    
    return null; }
  

  @Override
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
  
  /**
   * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }
}
