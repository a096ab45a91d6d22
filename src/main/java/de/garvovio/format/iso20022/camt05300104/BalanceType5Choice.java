/*
 * Holds a choice between a Cd balance-type code and a Prtry text. The outer createChild uses
 * BalanceType5Choice_C1.matches to spot either tag, then creates and returns the inner choice.
 * That inner object stores the alternative it meets through setElement, under its local name.
 * Because Cd is parsed as a BalanceType12Code, a Cd value outside that class's ten codes stops
 * parsing. printValue delegates to the inner choice, so only one alternative is written.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link BalanceType5Choice}.
 *
 * <p>Type of balance.
 */
public class BalanceType5Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class BalanceType5Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected BalanceType5Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public BalanceType12Code getCd() {
      return get(BalanceType12Code.class, "Cd");
    }

    /**
     * Builds a choice already holding Cd for code that constructs values directly; fromPrtry does
     * the same for the Prtry text.
     */
    public static BalanceType5Choice_C1 fromCd(BalanceType12Code cd) {
      return new BalanceType5Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static BalanceType5Choice_C1 fromPrtry(Max35Text prtry) {
      return new BalanceType5Choice_C1("Prtry", prtry);
    }

    /** Constructor for the empty instance. */
    public BalanceType5Choice_C1() {}

    /**
     * Checked before any inner object is created; it is true only for Cd or Prtry in the parent's
     * namespace.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          return true;
        }
        if ("Prtry".equals(localName)) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException {
      if (parser.isParentUri(uri)) {
        // Cd and Prtry share position 0, as both occupy the one slot of this choice.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new BalanceType12Code());
        }
        if ("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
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
   * Filled by the one-argument constructor or during parsing; an empty instance that is never
   * parsed leaves it null.
   */
  private BalanceType5Choice_C1 choice1;

  public BalanceType5Choice_C1 getChoice1() {
    return choice1;
  }

  /**
   * Constructor to create an instance with only the mandatory elements from choices 1.
   */
  public BalanceType5Choice(BalanceType5Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  /** Constructor for the empty instance. */
  public BalanceType5Choice() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    // The order of checks means allowChild is consulted only for tags that belong to this choice.
    if (BalanceType5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return (choice1 = new BalanceType5Choice_C1());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be set before printing, since no null check guards this call.
    choice1.printValue(ps);
  }
}
