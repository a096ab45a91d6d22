/*
 * Holds a choice between two alternatives: a Cd sub-type code or a Prtry text. When the parser
 * meets either tag, the outer createChild uses BalanceSubType1Choice_C1.matches to recognise it,
 * creates the inner choice object and returns it. The inner object's createChild then records
 * whichever alternative arrived through setElement. printValue hands printing straight to the
 * inner choice, so only the chosen alternative is written.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link BalanceSubType1Choice}.
 *
 * <p>Specifies a sub-product family within a specific product family of balances reported to the
 * cash account owner.
 */
public class BalanceSubType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class BalanceSubType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected BalanceSubType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalBalanceSubType1Code getCd() {
      return get(ExternalBalanceSubType1Code.class, "Cd");
    }

    /**
     * Builds a choice that already holds the Cd alternative, for making values in code instead of
     * by parsing; fromPrtry does the same for Prtry.
     */
    public static BalanceSubType1Choice_C1 fromCd(ExternalBalanceSubType1Code cd) {
      return new BalanceSubType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static BalanceSubType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new BalanceSubType1Choice_C1("Prtry", prtry);
    }

    /** Constructor for the empty instance. */
    public BalanceSubType1Choice_C1() {}

    /**
     * Lets the outer createChild decide whether a tag starts this choice before any inner object
     * exists. It answers true only for Cd or Prtry in the parent's namespace.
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
        // Both alternatives use position 0 because they fill the same single slot.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalBalanceSubType1Code());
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
   * Set either by the one-argument constructor or during parsing; it stays null for an empty
   * instance that is never parsed.
   */
  private BalanceSubType1Choice_C1 choice1;

  public BalanceSubType1Choice_C1 getChoice1() {
    return choice1;
  }

  /**
   * Constructor to create an instance with only the mandatory elements from choices 1.
   */
  public BalanceSubType1Choice(BalanceSubType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  /** Constructor for the empty instance. */
  public BalanceSubType1Choice() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    // The allowChild check is reached only for Cd or Prtry tags, because matches is tested first.
    if (BalanceSubType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return (choice1 = new BalanceSubType1Choice_C1());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // This needs choice1 to be set, since it is dereferenced without a null check.
    choice1.printValue(ps);
  }
}
