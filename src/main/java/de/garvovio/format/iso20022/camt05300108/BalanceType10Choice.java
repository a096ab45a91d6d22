/*
 * Models a balance type given either as a code (ExternalBalanceType1Code) or as proprietary text
 * (Max35Text), using the same two-level pattern as the subtype choice. The outer element opens a
 * nested ChoiceElement when matches accepts a child name, and that nested element stores the one
 * alternative that is read. Getters read the chosen value back by element name, and the static
 * fromCd and fromPrtry factories build a choice for the constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BalanceType10Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  /**
   * Keeps one of the two alternatives, keyed by the element name it was stored under.
   */
  public static class BalanceType10Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;
    
    @Override
    protected boolean isSubSequence() {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if(parser.isParentUri(uri)) {
        // Both alternatives use index 0, so a second Cd or Prtry competes for the same position as
        // the first.
        if("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalBalanceType1Code());
        }
        else if("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }
    
    /**
     * Pairs the element name with its value; getCd and getPrtry only find a value stored under
     * "Cd" or "Prtry" respectively.
     */
    protected BalanceType10Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    
    /**
     * Balance type, in a coded form.
     */
    public ExternalBalanceType1Code getCd() {
      return get(ExternalBalanceType1Code.class, "Cd");
    }
    
    /**
     * Builds a choice holding the Cd alternative, ready for the BalanceType10Choice constructor.
     */
    public static BalanceType10Choice_C1 fromCd(ExternalBalanceType1Code cd) {
      return new BalanceType10Choice_C1("Cd", cd);
    }
    
    /**
     * Balance type, in a proprietary form.
     */
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static BalanceType10Choice_C1 fromPrtry(Max35Text prtry) {
      return new BalanceType10Choice_C1("Prtry", prtry);
    }
    
    public BalanceType10Choice_C1() {
      super();
    }
    
    /**
     * A check on the name only, with no allowChild call. It must accept the same names as
     * createChild, or a valid child would never open the choice.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("Cd".equals(localName)) {
          return true;
        }
        else if("Prtry".equals(localName)) {
          return true;
        }
      }
      return false;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
          
  }
  
  /**
   * Set either by the constructor or, during parsing, when the first Cd or Prtry child arrives.
   */
  private BalanceType10Choice_C1 choice1;

  /**
   * Getter for the choice element!
   */
  public BalanceType10Choice_C1 getChoice1() {
    return choice1;
  }
  
  /**
   * Constructor using the choice element
   */
  public BalanceType10Choice(BalanceType10Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }
  
  public BalanceType10Choice() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Assigning before returning keeps the parsed alternative reachable from getChoice1.
    if(BalanceType10Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new BalanceType10Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The output is only what the chosen alternative prints; no element is added around it.
    choice1.printValue(ps);
  }
  
}
