/*
 * Wraps a choice between a code and a proprietary text for a balance sub-type. The outer class
 * checks the element name against the nested choice's alternatives, creates the choice holder at
 * position 0, and delegates printing to it. The nested holder creates the concrete child in its
 * own createChild and records it under its element name through setElement. get then returns the
 * child cast to the class asked for. The factories fromCd and fromPrtry build a holder already
 * bound to one alternative for code that constructs objects directly.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BalanceSubType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class BalanceSubType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected BalanceSubType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /* elements from choice */
    
    public ExternalBalanceSubType1Code getCd() {
      return get(ExternalBalanceSubType1Code.class, "Cd");
    }
    public static BalanceSubType1Choice_C1 fromCd(ExternalBalanceSubType1Code cd) {
      return new BalanceSubType1Choice_C1("Cd", cd);
    }
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    public static BalanceSubType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new BalanceSubType1Choice_C1("Prtry", prtry);
    }
    public BalanceSubType1Choice_C1() {
    }
  
    /**
     * Checks only the namespace and the local name, without consulting allowChild. The outer
     * createChild adds the allowChild(0) check itself.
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Cd and Prtry are both checked against the same position 0, because they are alternatives
        // for one slot rather than a sequence.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalBalanceSubType1Code());        
        }
        if ("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());        
        }
      }
      return null;
    }

    /**
     * Index 0 is the single choice slot, which either alternative fills.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  /* elements on level 1 */
  
  private BalanceSubType1Choice_C1 choice1;
  public BalanceSubType1Choice_C1 getChoice1() {
    return choice1;
  }

  public BalanceSubType1Choice(BalanceSubType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public BalanceSubType1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // For a Prtry element, matches returns true. If position 0 is allowed, a new, empty holder is
    // stored in choice1 and returned, and its own createChild builds the Max35Text.
    if (BalanceSubType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new BalanceSubType1Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  /**
   * No wrapper element is written here. The holder's printValue writes whichever alternative it
   * contains.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* choice on level 1 */
    choice1.printValue(ps);
  }
}
