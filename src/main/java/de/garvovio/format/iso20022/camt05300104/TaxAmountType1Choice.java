/*
 * Wraps a choice between a code (Cd) and a proprietary text (Prtry) for a tax amount type. The
 * outer createChild first asks the static matches method whether a child name belongs to the
 * choice. If it does, it creates the nested TaxAmountType1Choice_C1. That class's own createChild
 * builds the Cd or Prtry value and records it through setElement. Printing is delegated straight
 * to the nested choice.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement
{
  public static class TaxAmountType1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;
    /**
     * The constructor is protected. Outside code builds a filled choice through fromCd or
     * fromPrtry, which pass the element name that the getters later look up.
     */
    protected TaxAmountType1Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }
    /**
     * Each getter pairs the alternative's class with its element name. This is the same name that
     * the factory methods and setElement use.
     */
    public ExternalTaxAmountType1Code getCd() { return this.get(ExternalTaxAmountType1Code.class, "Cd"); }
    public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code value) { return new TaxAmountType1Choice_C1("Cd", value); }
    
    public Max35Text getPrtry() { return this.get(Max35Text.class, "Prtry"); }
    public static TaxAmountType1Choice_C1 fromPrtry(Max35Text value) { return new TaxAmountType1Choice_C1("Prtry", value); }
    
    public TaxAmountType1Choice_C1()
    { }
    
    /**
     * A static test the outer createChild runs before any C1 exists. It returns true only for Cd
     * or Prtry in the parent namespace and does no position check.
     */
    static boolean matches(ElementParser parser, String nsUri, String localName)
    {
      if (parser.isParentUri(nsUri))
      {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
      }
      return false;
    }
    
    @Override
    protected boolean isSubSequence()
    {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
    {
      if (parser.isParentUri(nsUri))
      {
        // Both alternatives ask for position 0 because they are exclusive options for one slot.
        // setElement stores the new value under localName, and its result is returned to the
        // parser.
        if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalTaxAmountType1Code());
        if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
      }
      return null;
    }
      
    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
    
  }
  
  private static final long serialVersionUID = 1L;
  private TaxAmountType1Choice_C1 choice1;
  public TaxAmountType1Choice_C1 getChoice1() { return choice1; }
  
  public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1)
  { this.choice1 = choice1; }
  
  public TaxAmountType1Choice()
  { }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    // A matching name creates a new choice1 at position 0, and any other child returns null.
    if (TaxAmountType1Choice_C1.matches(parser, nsUri, localName))
      if (parser.allowChild(0)) return choice1 = new TaxAmountType1Choice_C1();
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    // Calls choice1.printValue directly instead of printElement. As a result, this class writes no
    // element of its own around the selected alternative.
    choice1.printValue(elementPs);
  }
}
