/*
 * Models a choice between a coded discount type under Cd and a free-text one under Prtry. The
 * outer element holds one nested choice object, and that object stores the chosen child through
 * setElement. During parsing, the outer createChild opens the nested choice when matches accepts
 * the tag name, and the nested createChild then builds an ExternalDiscountAmountType1Code or a
 * Max35Text. printValue passes from the outer element to the nested choice. For writing, use
 * fromCd or fromPrtry and pass the result to the outer constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class DiscountAmountType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    public DiscountAmountType1Choice_C1() {
      super();
    }

    protected DiscountAmountType1Choice_C1(String elementName,
        EbicsElement element) {
      super(elementName, element);
    }

    /**
    * Discount amount type
           */
    public ExternalDiscountAmountType1Code getCd() {
      return get(ExternalDiscountAmountType1Code.class, "Cd");
    }

    /**
     * The name "Cd" stored here is the key that getCd reads with, so both must stay the same
     * string.
     */
    public static DiscountAmountType1Choice_C1 fromCd(
        ExternalDiscountAmountType1Code cd) {
      return new DiscountAmountType1Choice_C1("Cd", cd);
    }

    /**
    * Discount amount type
           */
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    /**
     * The stored name "Prtry" must equal the key in getPrtry, or the value cannot be read back
     * through that getter.
     */
    public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new DiscountAmountType1Choice_C1("Prtry", prtry);
    }

    /**
     * Only the namespace and local name are tested, which lets the outer element decide to create
     * the nested choice before any child has been built.
     */
    static boolean matches(ElementParser parser, String uri, String name) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(name)) {
          return true;
        }

        if ("Prtry".equals(name)) {
          return true;
        }

      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
        String name, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {

        // Cd and Prtry both ask allowChild for index 0, because they are alternatives for one
        // slot.
        if ("Cd".equals(name) && parser.allowChild(0)) {
          return setElement(name, new ExternalDiscountAmountType1Code());
        }

        if ("Prtry".equals(name) && parser.allowChild(0)) {
          return setElement(name, new Max35Text());
        }

      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  /**
   * Null until it is given to the constructor or created when parsing meets a Cd or Prtry tag.
   */
  private DiscountAmountType1Choice.DiscountAmountType1Choice_C1 choice1;

  public DiscountAmountType1Choice.DiscountAmountType1Choice_C1 getChoice1() {
    return choice1;
  }

  public DiscountAmountType1Choice(
      DiscountAmountType1Choice.DiscountAmountType1Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }

  public DiscountAmountType1Choice() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (DiscountAmountType1Choice_C1.matches(parser, uri, name)
        && parser.allowChild(0)) {
      // Created empty here; the concrete Cd or Prtry value is added afterwards by the nested
      // createChild.
      return choice1 = new DiscountAmountType1Choice.DiscountAmountType1Choice_C1();
    }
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
