/*
 * Wraps a choice between two alternatives for a technical input channel: a code (Cd) or a
 * Max35Text value (Prtry). The outer class uses the static matches test to decide whether a child
 * tag belongs to the choice, then creates and returns an empty TechnicalInputChannel1Choice_C1
 * holder. The holder's createChild stores whichever alternative arrives under its element name. On
 * output, the outer printValue delegates straight to the holder, so the holder writes no tag of
 * its own.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TechnicalInputChannel1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement {
  private static final long serialVersionUID = 1L; 
    
    public ExternalTechnicalInputChannel1Code getCd() {
      return get(ExternalTechnicalInputChannel1Code.class, "Cd");
    }
    
    public static TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code cd) {
      return new TechnicalInputChannel1Choice_C1("Cd", cd);
    }
    
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text prtry) {
      return new TechnicalInputChannel1Choice_C1("Prtry", prtry);
    }
    protected TechnicalInputChannel1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    public TechnicalInputChannel1Choice_C1() {}
    
    /**
     * Only the tag name and namespace are tested here, with no position check, so the outer
     * createChild can recognise either alternative before any holder exists.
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
    };
    
    /**{@inheritDoc}*/
    @Override
    protected boolean isSubSequence() {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives claim position 0, so they compete for the same slot. setElement
        // records which name was chosen, and getCd and getPrtry read the value back by that name.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalTechnicalInputChannel1Code());
        }
        if ("Prtry".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    };
    
    /**{@inheritDoc}*/
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
    
  }

  private TechnicalInputChannel1Choice_C1 choice1;
  
  public TechnicalInputChannel1Choice_C1 getChoice1() {
    return choice1;
  }
  
  public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  public TechnicalInputChannel1Choice() {}
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (TechnicalInputChannel1Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        return choice1 = new TechnicalInputChannel1Choice_C1();
      }
    }
    return null;
  };
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  };
  
  /**
   * choice1 is dereferenced without a check, so it must be set before printing, either by parsing
   * or through the one-argument constructor.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  };
  
}
