/*
 * Models a choice between a fixed amount (Amt) and an unlimited marker (NotLtd). The outer element
 * keeps a single C1, which records the chosen element's name and its value. A C1 can be built in
 * code with fromAmt or fromNotLtd, or filled while parsing. During parsing the outer createChild
 * uses C1.matches to decide whether to create the C1 holder, and C1.createChild stores the
 * concrete child through setElement under its element name. Printing is delegated entirely to that
 * C1.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FixedAmountOrUnlimited1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ActiveCurrencyAndAmount getAmt() {
      return get(ActiveCurrencyAndAmount.class, "Amt");
    }

    public static C1 fromAmt(ActiveCurrencyAndAmount amt) {
      return new C1("Amt", amt);
    }

    public Unlimited9Text getNotLtd() {
      return get(Unlimited9Text.class, "NotLtd");
    }

    public static C1 fromNotLtd(Unlimited9Text notLtd) {
      return new C1("NotLtd", notLtd);
    }

    public C1() {
    }

    /**
     * Static test used by the outer class before any C1 exists. It is true only for Amt or NotLtd
     * in the parent namespace and does not consult allowChild.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Amt".equals(localName)) {
          return true;
        } else if ("NotLtd".equals(localName)) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives pass index 0 to allowChild, the single slot of the choice. The element
        // that is created is stored with its own local name, which the getters later look up.
        if ("Amt".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ActiveCurrencyAndAmount());
        } else if ("NotLtd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Unlimited9Text());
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

  public C1 getChoice1() {
    return this.choice1;
  }

  public FixedAmountOrUnlimited1Choice(C1 choice1) {
    this.choice1 = choice1;
  }

  public FixedAmountOrUnlimited1Choice() {
  }

  /**
   * When the name passes C1.matches and allowChild(0) agrees, a fresh C1 replaces choice1 and is
   * returned. Otherwise the method returns null.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return this.choice1 = new C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  /**
   * Assumes choice1 has been set by the constructor or by parsing. After the no-argument
   * constructor alone it is null.
   */
  protected void printValue(EbicsPrintStream ps) {
    this.choice1.printValue(ps);
  }

}
