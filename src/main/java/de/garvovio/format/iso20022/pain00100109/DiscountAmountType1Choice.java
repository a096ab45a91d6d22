/*
 * Models a discount amount type given either as a Cd code or as a Prtry Max35Text value. Parsing
 * goes through two levels: the outer createChild uses the nested C1's matches to recognise Cd or
 * Prtry in the parent namespace and, if the parser allows it, stores a new C1 in choice1. C1's
 * createChild then builds the ExternalDiscountAmountType1Code or Max35Text and records it through
 * setElement under the child's name. Code can also build a value directly with fromCd or fromPrtry
 * and pass it to the constructor.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Holds the chosen branch keyed by its element name. getCd and getPrtry look it up by the same
   * strings that the factories and setElement use, so these names must stay aligned.
   */
  public static class DiscountAmountType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    public ExternalDiscountAmountType1Code getCd() {
      return get(ExternalDiscountAmountType1Code.class, "Cd");
    }

    public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code Cd) {
      return new DiscountAmountType1Choice_C1("Cd", Cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text Prtry) {
      return new DiscountAmountType1Choice_C1("Prtry", Prtry);
    }

    protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public DiscountAmountType1Choice_C1() {}

    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("Cd".equals(localName)) return true;
        if("Prtry".equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
        String name)
        throws SAXException {
      // Both branches go through the same allowChild(0) check; an unknown name or a foreign
      // namespace returns null.
      if(parser.isParentUri(uri)) {
        if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalDiscountAmountType1Code());
        if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private DiscountAmountType1Choice_C1 choice1;

  public DiscountAmountType1Choice_C1 getChoice1() {return choice1;};

  public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public DiscountAmountType1Choice() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    if(DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new DiscountAmountType1Choice_C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be set before printing; a null choice1 throws NullPointerException here.
    choice1.printValue(ps);
  }
}
