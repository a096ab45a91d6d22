/*
 * Wraps a choice among five amount-range forms: a lower bound FrAmt, an upper bound ToAmt, a
 * FrToAmt range, an EQAmt amount that must match, and an NEQAmt amount that must not. The outer
 * element keeps a single choice1 slot. When a child tag with any of the five names arrives, the
 * outer createChild creates an empty C1. C1's own createChild then builds the concrete child under
 * the same name and stores it through setElement. Printing delegates entirely to choice1.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRangeChoice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Holds exactly one alternative as an element name paired with its value. Each getter reads by
   * name through get, and each static from* factory builds a populated choice for that name.
   */
  public static class ImpliedCurrencyAmountRangeChoice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    /**
     * Protected so that populated choices are built through the from* factories. The public no-arg
     * constructor is the one the parser uses.
     */
    protected ImpliedCurrencyAmountRangeChoice_C1(String elementName, 
        EbicsElement element) {
      super(elementName, element);
    }

    public AmountRangeBoundary1 getFrAmt() {
      return get(AmountRangeBoundary1.class, "FrAmt");
    }
    public static ImpliedCurrencyAmountRangeChoice_C1 fromFrAmt(AmountRangeBoundary1 frAmt) {
      return new ImpliedCurrencyAmountRangeChoice_C1("FrAmt", frAmt);
    }

    public AmountRangeBoundary1 getToAmt() {
      return get(AmountRangeBoundary1.class, "ToAmt");
    }
    public static ImpliedCurrencyAmountRangeChoice_C1 fromToAmt(AmountRangeBoundary1 toAmt) {
      return new ImpliedCurrencyAmountRangeChoice_C1("ToAmt", toAmt);
    }

    public FromToAmountRange getFrToAmt() {
      return get(FromToAmountRange.class, "FrToAmt");
    }
    public static ImpliedCurrencyAmountRangeChoice_C1 fromFrToAmt(FromToAmountRange frToAmt) {
      return new ImpliedCurrencyAmountRangeChoice_C1("FrToAmt", frToAmt);
    }

    public ImpliedCurrencyAndAmount getEQAmt() {
      return get(ImpliedCurrencyAndAmount.class, "EQAmt");
    }
    public static ImpliedCurrencyAmountRangeChoice_C1 fromEQAmt(ImpliedCurrencyAndAmount eQAmt) {
      return new ImpliedCurrencyAmountRangeChoice_C1("EQAmt", eQAmt);
    }

    public ImpliedCurrencyAndAmount getNEQAmt() {
      return get(ImpliedCurrencyAndAmount.class, "NEQAmt");
    }
    public static ImpliedCurrencyAmountRangeChoice_C1 fromNEQAmt(ImpliedCurrencyAndAmount nEQAmt) {
      return new ImpliedCurrencyAmountRangeChoice_C1("NEQAmt", nEQAmt);
    }

    public ImpliedCurrencyAmountRangeChoice_C1() {
    }

    /**
     * Tells the outer element whether a tag belongs to this choice. It checks only the namespace
     * and local name, not the parser's position, so the outer createChild still calls allowChild
     * itself.
     */
    static boolean matches(ElementParser parser, String uri, 
        String localName) {
      if (parser.isParentUri(uri)) {
        if ("FrAmt".equals(localName))
          return true;
        if ("ToAmt".equals(localName))
          return true;
        if ("FrToAmt".equals(localName))
          return true;
        if ("EQAmt".equals(localName))
          return true;
        if ("NEQAmt".equals(localName))
          return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
        String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // All five alternatives claim the same index 0, so each one competes for the single slot.
        // FrAmt and ToAmt both create an AmountRangeBoundary1, and the name passed to setElement
        // is what tells them apart.
        if ("FrAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new AmountRangeBoundary1());
        if ("ToAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new AmountRangeBoundary1());
        if ("FrToAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new FromToAmountRange());
        if ("EQAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ImpliedCurrencyAndAmount());
        if ("NEQAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ImpliedCurrencyAndAmount());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  private ImpliedCurrencyAmountRangeChoice_C1 choice1;
  public ImpliedCurrencyAmountRangeChoice_C1 getChoice1() {
    return choice1;
  }

  public ImpliedCurrencyAmountRangeChoice(ImpliedCurrencyAmountRangeChoice_C1 choice1) {
    this.choice1 = choice1;
  }
  public ImpliedCurrencyAmountRangeChoice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, 
      String localName, String name) throws SAXException {
    // Both checks must hold: matches picks the tag names, and allowChild(0) gates the single slot.
    if (ImpliedCurrencyAmountRangeChoice_C1.matches(parser, uri, localName) &&
        parser.allowChild(0))
      return (choice1 = new ImpliedCurrencyAmountRangeChoice_C1());
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be set before printing. The no-arg constructor leaves it null, and calling
    // printValue on null throws NullPointerException.
    choice1.printValue(ps);
  }


}
