/*
 * Models an amount type given either in coded form (Cd) or as proprietary text (Prtry), wrapped in
 * one choice object. While parsing, the outer createChild asks C1.matches whether a tag is one of
 * the two alternatives and, if so, stores and returns a fresh C1. C1.createChild then builds the
 * Cd or Prtry value and registers it under its tag with setElement. When building in code, fromCd
 * or fromPrtry creates the C1 that is passed to the outer constructor, and printing is delegated
 * to that C1.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Amount of money related to the discount.
 * 
 */
public class DiscountAmountType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private DiscountAmountType1Choice_C1 choice1;

  /**
   * Choice
   */
  public DiscountAmountType1Choice_C1 getChoice1() {
    return choice1;
  }

  
  public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }  

  public  static class DiscountAmountType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected DiscountAmountType1Choice_C1(String name, EbicsElement element) {
      super(name, element);      
    }
    
    /**
     * Amount type in coded form.
     */
    public ExternalDiscountAmountType1Code getCd() {
      return get(ExternalDiscountAmountType1Code.class, "Cd");
    }
    
    /**
     * Stores the value under the name "Cd", the same name getCd passes to get, so a C1 built here
     * answers getCd.
     */
    public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code value) {
      return new DiscountAmountType1Choice_C1("Cd", value);
    }
    

    /**
     * Amount type in proprietary form.
     */
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text value) {
      return new DiscountAmountType1Choice_C1("Prtry", value);
    }
    
    public DiscountAmountType1Choice_C1() {
    }

    /**
     * Only the namespace and tag are checked here, not the parser's child position, so the caller
     * adds its own allowChild test.
     */
    static boolean matches(ElementParser parser, String uri, String tag) {
      if (!parser.isParentUri(uri)) 
        return false;      
      if ("Cd".equals(tag))
        return true;
      if ("Prtry".equals(tag))
        return true;      
      return false;
    }

    @Override
    protected boolean isSubSequence () {
    	return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String tag, String type) throws SAXException {
      if (!parser.isParentUri(uri))
        return null;
      // Both alternatives pass index 0 to allowChild, since they compete for the same single
      // position.
      if ("Cd".equals(tag) && parser.allowChild(0)) {
        return setElement(tag, new ExternalDiscountAmountType1Code());
      }
      if ("Prtry".equals(tag) && parser.allowChild(0)) {
        return setElement(tag, new Max35Text());
      }
      return null;
    }

    /**
     * Checks for end.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  
  public DiscountAmountType1Choice() {
  }

  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String tag, String type) throws SAXException {
    if (DiscountAmountType1Choice_C1.matches(parser, uri, tag) && parser.allowChild(0)) {
      return choice1=new DiscountAmountType1Choice_C1();
    }
    return null;
  }

  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be set before printing, either by the constructor or by parsing, because this
    // calls it directly.
    choice1.printValue(ps);
  }

}
