/*
 * Wraps one choice between a code (Cd, an ExternalDiscountAmountType1Code) and a free text (Prtry,
 * a Max35Text). The outer element holds one nested choice object, and its createChild opens that
 * object when either name appears. The nested createChild builds the matching value and stores it
 * with setElement under the name read. printValue passes output straight to the nested object.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Holds the chosen alternative. fromCd and fromPrtry build one in code with its element name,
   * while the no-argument constructor serves parsing. getCd and getPrtry look the value up by
   * class and name through get.
   */
  public static class DiscountAmountType1Choice_C1 extends de.garvovio.ebics.schema.ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected DiscountAmountType1Choice_C1(String name, EbicsElement element) {
      super(name, element);
    }

    public de.garvovio.format.iso20022.camt05400108.ExternalDiscountAmountType1Code getCd() {
      return get(de.garvovio.format.iso20022.camt05400108.ExternalDiscountAmountType1Code.class, "Cd");
    }

    public static DiscountAmountType1Choice_C1 fromCd(de.garvovio.format.iso20022.camt05400108.ExternalDiscountAmountType1Code cd) {
      return new DiscountAmountType1Choice_C1("Cd", cd);
    }

    public de.garvovio.format.iso20022.camt05400108.Max35Text getPrtry() {
      return get(de.garvovio.format.iso20022.camt05400108.Max35Text.class, "Prtry");
    }

    public static DiscountAmountType1Choice_C1 fromPrtry(de.garvovio.format.iso20022.camt05400108.Max35Text prtry) {
      return new DiscountAmountType1Choice_C1("Prtry", prtry);
    }

    public DiscountAmountType1Choice_C1() {
      super();
    }

    /**
     * Checks only namespace and name, without allowChild, so the outer createChild can decide to
     * open this object before building any child.
     */
    static boolean matches(ElementParser parser, String namespaceURI, String localName) {
      if (parser.isParentUri(namespaceURI)) {
        if ("Cd".equals(localName)) {
          return true;
        } else if ("Prtry".equals(localName)) {
          return true;
        }
      }
      return false;
    }

    protected boolean isSubSequence() {
      return true;
    }

    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
      if (parser.isParentUri(namespaceURI)) {
        // Cd and Prtry both pass 0 to allowChild, being alternatives for the same position.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new de.garvovio.format.iso20022.camt05400108.ExternalDiscountAmountType1Code());
        } else if ("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new de.garvovio.format.iso20022.camt05400108.Max35Text());
        }
      }
      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private DiscountAmountType1Choice_C1 choice1;

  public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public DiscountAmountType1Choice() {
    super();
  }

  public DiscountAmountType1Choice_C1 getChoice1() {
    return this.choice1;
  }

  /**
   * If neither name matches or allowChild returns false, null comes back and choice1 keeps its
   * previous value.
   */
  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (DiscountAmountType1Choice_C1.matches(parser, namespaceURI, localName) && parser.allowChild(0)) {
      this.choice1 = new DiscountAmountType1Choice_C1();
      return this.choice1;
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    this.choice1.printValue(ps);
  }
}
