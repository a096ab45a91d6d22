/*
 * Models a discount amount type given either as a code or as proprietary text. The outer element
 * owns one C1 holder and opens it when C1.matches accepts Cd or Prtry. The holder's createChild
 * then keeps the alternative that arrived, under its local name. Printing passes straight through
 * to the holder without a wrapper tag, so choice1 must be set by the constructor or by parsing
 * first.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : DiscountAmountType1Choice<br>
 * Specifies whether it is a proprietary or a coded discount amount reason to be
 * used.<br>
 * 
 * </p>
 */
public class DiscountAmountType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;
  // Class Design Pattern : Simple Choice
  private DiscountAmountType1Choice_C1 choice1;

  /**
   * Stores one alternative keyed by its element name. getCd and getPrtry fetch it by that name and
   * class, and fromCd and fromPrtry build a holder that is already filled.
   */
  public static class DiscountAmountType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    public ExternalDiscountAmountType1Code getCd() {
      return get(ExternalDiscountAmountType1Code.class, "Cd");
    }

    public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code cd) {
      return new DiscountAmountType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new DiscountAmountType1Choice_C1("Prtry", prtry);
    }

    protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public DiscountAmountType1Choice_C1() {
    }

    /**
     * Checked by the outer createChild before any holder exists. Only Cd and Prtry in the parent's
     * namespace match.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          return true;
        }
        else if ("Prtry".equals(localName)) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          // Both names check position 0 because they are alternatives for a single slot.
          // setElement records which one was taken.
          if (parser.allowChild(0)) {
            return setElement(localName, new ExternalDiscountAmountType1Code());
          }
        }
        else if ("Prtry".equals(localName)) {
          if (parser.allowChild(0)) {
            return setElement(localName, new Max35Text());
          }
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // The single slot 0 is the last mandatory child.
      parser.checkLastMandatory(0);
    }
  }

  public DiscountAmountType1Choice_C1 getChoice1() {
    return choice1;
  }

  public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public DiscountAmountType1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Any other name returns null, so no holder is created.
    if (DiscountAmountType1Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        return choice1 = new DiscountAmountType1Choice_C1();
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
    // choice1 is used directly, so it cannot be left unset here.
    choice1.printValue(ps);
  }
}
