/*
 * Wraps a choice between a BalanceType12Code and a proprietary text. It follows the same two-level
 * pattern as the sub-type choice: the outer createChild checks the name through matches and
 * allowChild(0), then creates an empty holder. The holder's createChild builds the chosen child
 * and registers it by name with setElement. printValue hands output straight to the holder, which
 * writes the stored alternative without an extra wrapper element.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BalanceType5Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class BalanceType5Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected BalanceType5Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /* elements from choice */
    
    public BalanceType12Code getCd() {
      return get(BalanceType12Code.class, "Cd");
    }
    /**
     * Builds a holder bound to Cd without parsing, for example fromCd(new
     * BalanceType12Code(value)). Values set this way are not checked against the allowed set,
     * which happens only in endElement while parsing.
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
    public BalanceType5Choice_C1() {
    }
  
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
        // A Cd child is created as BalanceType12Code, so its value is checked against the allowed
        // set when that child element ends.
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

  /* elements on level 1 */
  
  private BalanceType5Choice_C1 choice1;
  public BalanceType5Choice_C1 getChoice1() {
    return choice1;
  }

  public BalanceType5Choice(BalanceType5Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public BalanceType5Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Only the namespace and name are checked before the holder is created. The holder then
    // decides which concrete child to build.
    if (BalanceType5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new BalanceType5Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* choice on level 1 */
    choice1.printValue(ps);
  }
}
