/*
 * Models an element whose content is exactly one of two alternatives, a Cd code
 * (ExternalBalanceSubType1Code) or a Prtry text (Max35Text), held by a nested ChoiceElement.
 * During parsing, the outer createChild uses the static matches test on the child name, creates an
 * empty choice object and keeps it in choice1. The choice object's own createChild then records
 * whichever alternative appears. To build one in code, create the choice with fromCd or fromPrtry
 * and pass it to the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Subtype of the balance, providing further detail on the nature of the balance.
 */
public class BalanceSubType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  /**
   * Holds the selected alternative under its element name, so the name given to setElement or to
   * the constructor is the key that getCd and getPrtry read back.
   */
  public static class BalanceSubType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;
    
    @Override
    protected boolean isSubSequence() {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if(parser.isParentUri(uri)) {
        // Cd and Prtry are both checked against index 0, so the two alternatives share one
        // position rather than following each other.
        if("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalBalanceSubType1Code());
        }
        else if("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }
    
    /**
     * The element name given here must be "Cd" or "Prtry", because the getters look the value up
     * under exactly those names.
     */
    protected BalanceSubType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    
    /**
     * Subtype of the balance, providing further detail on the nature of the balance.
     */
    public ExternalBalanceSubType1Code getCd() {
      return get(ExternalBalanceSubType1Code.class, "Cd");
    }
    
    /**
     * Stores cd under "Cd", so getCd on the result returns it.
     */
    public static BalanceSubType1Choice_C1 fromCd(ExternalBalanceSubType1Code cd) {
      return new BalanceSubType1Choice_C1("Cd", cd);
    }
    
    /**
     * Subtype of the balance, providing further detail on the nature of the balance.
     */
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static BalanceSubType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new BalanceSubType1Choice_C1("Prtry", prtry);
    }
    
    public BalanceSubType1Choice_C1() {
      super();
    }
    
    /**
     * Tests only the namespace and the local name, with no ordering check, so the outer element
     * can decide whether to open a choice. This list must stay in step with createChild: a name
     * added there but not here would never reach the choice object.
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
   * Null until a constructor sets it or parsing meets a Cd or Prtry child.
   */
  private BalanceSubType1Choice_C1 choice1;

  /**
   * Getter for the choice element!
   */
  public BalanceSubType1Choice_C1 getChoice1() {
    return choice1;
  }
  
  /**
   * Constructor using the choice element
   */
  public BalanceSubType1Choice(BalanceSubType1Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }
  
  public BalanceSubType1Choice() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // The new choice object is stored before it is returned, so the alternative parsed into it
    // later is reachable through getChoice1.
    if(BalanceSubType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new BalanceSubType1Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes no wrapper of its own; output is whatever the selected alternative prints.
    choice1.printValue(ps);
  }
  
}
