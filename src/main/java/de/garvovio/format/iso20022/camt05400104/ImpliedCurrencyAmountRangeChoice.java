/*
 * Models an amount-range choice whose content is one of five alternatives: lower bound (FrAmt),
 * upper bound (ToAmt), from-to range (FrToAmt), equal amount (EQAmt) or not-equal amount (NEQAmt).
 * When parsing, the outer createChild asks the nested holder's static matches whether a child name
 * is one of the alternatives, and only then creates the holder. The holder's own createChild
 * builds the concrete child and records it with setElement under its name. Code that builds an
 * instance picks an alternative through one of the static from... factories and passes it to the
 * outer constructor, and printing hands the work to the holder.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRangeChoice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  /**
   * The only state, set by the one-argument constructor or by createChild. printValue dereferences
   * it without a check, so it must be set before an instance is printed.
   */
  private ImpliedCurrencyAmountRangeChoice_C1 choice1;

  public ImpliedCurrencyAmountRangeChoice_C1 getChoice1() {
    return choice1;
  }

  public ImpliedCurrencyAmountRangeChoice(ImpliedCurrencyAmountRangeChoice_C1 choice1) {
    this.choice1 = choice1;
  }
  
  /**
   * Holds the selected alternative as an element name paired with its element, so the five getters
   * and factories share one slot.
   */
  public static class ImpliedCurrencyAmountRangeChoice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    
    protected ImpliedCurrencyAmountRangeChoice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    /**
     * Looks the alternative up by class and by the same name the matching factory stores. Each
     * getter's name must stay identical to its factory's and createChild's string.
     */
    public AmountRangeBoundary1 getFrAmt() { return get(AmountRangeBoundary1.class, "FrAmt"); }
    
    /**
     * FrAmt and ToAmt both carry an AmountRangeBoundary1, so only the stored name tells a lower
     * bound from an upper bound.
     */
    public static ImpliedCurrencyAmountRangeChoice_C1 fromFrAmt(AmountRangeBoundary1 frAmt) { 
      return new ImpliedCurrencyAmountRangeChoice_C1("FrAmt", frAmt);
    }
    
    public AmountRangeBoundary1 getToAmt() { return get(AmountRangeBoundary1.class, "ToAmt"); }
    
    public static ImpliedCurrencyAmountRangeChoice_C1 fromToAmt(AmountRangeBoundary1 toAmt) { 
      return new ImpliedCurrencyAmountRangeChoice_C1("ToAmt", toAmt);
    }
    
    public FromToAmountRange getFrToAmt() { return get(FromToAmountRange.class, "FrToAmt"); }
    
    public static ImpliedCurrencyAmountRangeChoice_C1 fromFrToAmt(FromToAmountRange frToAmt) { 
      return new ImpliedCurrencyAmountRangeChoice_C1("FrToAmt", frToAmt);
    }
    
    /**
     * EQAmt and NEQAmt share the type ImpliedCurrencyAndAmount and are likewise told apart only by
     * name.
     */
    public ImpliedCurrencyAndAmount getEQAmt() { return get(ImpliedCurrencyAndAmount.class, "EQAmt"); }
    
    public static ImpliedCurrencyAmountRangeChoice_C1 fromEQAmt(ImpliedCurrencyAndAmount eQAmt) { 
      return new ImpliedCurrencyAmountRangeChoice_C1("EQAmt", eQAmt);
    }
    
    public ImpliedCurrencyAndAmount getNEQAmt() { return get(ImpliedCurrencyAndAmount.class, "NEQAmt"); }
    
    public static ImpliedCurrencyAmountRangeChoice_C1 fromNEQAmt(ImpliedCurrencyAndAmount nEQAmt) { 
      return new ImpliedCurrencyAmountRangeChoice_C1("NEQAmt", nEQAmt);
    }
    
    public ImpliedCurrencyAmountRangeChoice_C1() { }
    
    /**
     * Static so the outer element can test a name before any holder exists. The list must match
     * the names in createChild below, or a name would pass here and then yield no child.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("FrAmt".equals(localName  )) return true;
        if("ToAmt".equals(localName  )) return true;
        if("FrToAmt".equals(localName  )) return true;
        if("EQAmt".equals(localName  )) return true;
        if("NEQAmt".equals(localName  )) return true;
      }
      return false;
    }
    
    @Override
    protected boolean isSubSequence() {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // Every alternative asks for slot 0, since all of them fill the single choice position, and
      // setElement stores the name together with the new child.
      if(parser.isParentUri(uri)) {
        if("FrAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new AmountRangeBoundary1());
        if("ToAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new AmountRangeBoundary1());
        if("FrToAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new FromToAmountRange());
        if("EQAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ImpliedCurrencyAndAmount());
        if("NEQAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ImpliedCurrencyAndAmount());
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Index 0 matches the single slot used by every branch above.
      parser.checkLastMandatory(0);
    }
    
  }
  
  public ImpliedCurrencyAmountRangeChoice() { }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Both sides of the condition must hold: the name has to be one of the alternatives and slot 0
    // has to be allowed. The assignment keeps the holder and also returns it to the parser.
    if(ImpliedCurrencyAmountRangeChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice1 = new ImpliedCurrencyAmountRangeChoice_C1();
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }
  
}
