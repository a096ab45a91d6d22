/*
 * Represents an element whose single child is either a Cd code or a Prtry text. The nested choice
 * class holds whichever branch is present under its element name. When parsing, the outer
 * createChild recognises either name, creates the choice holder and lets it build the actual
 * child. When printing, the outer element hands off straight to the holder, so the holder's
 * content is written in place with no extra wrapper element. Building by hand needs the
 * constructor that takes a choice, made with fromCd or fromPrtry.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement {
  
  
  private static final long serialVersionUID = 1L;

  /**
   * Keeps one branch as a name and element pair in ChoiceElement, and get reads it back by that
   * name and type.
   */
  public static class LocalInstrument2Choice_C1 extends ChoiceElement {


    private static final long serialVersionUID = 1L;

    protected LocalInstrument2Choice_C1(String name, EbicsElement element) {
      super(name,element);
    }
    
    public ExternalLocalInstrument1Code getCd() {
      return get(ExternalLocalInstrument1Code.class , "Cd");
    }

    /**
     * The static factories are how callers choose a branch, because the two-argument constructor
     * is protected.
     */
    public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd) {
      return new LocalInstrument2Choice_C1("Cd",cd);
    }
    
    public Max35Text getPrtry() {
      return get(Max35Text.class , "Prtry");
    }

    public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry) {
      return new LocalInstrument2Choice_C1("Prtry",prtry);
    }
    
    public LocalInstrument2Choice_C1() {
       super();
    }


    /**
     * Used by the outer element to decide whether a child belongs to this choice. It checks only
     * the namespace and the two names, not whether a branch was already taken.
     */
    static boolean matches(ElementParser elementParser, String nameSpaceUri, String localName) {
      if (elementParser.isParentUri(nameSpaceUri)) {
        if ("Cd".equals(localName))
          return true;
        if ("Prtry".equals(localName))
          return true;
      }
      return false;
    }
    @Override
    protected boolean isSubSequence() {
          return true;
      }
    @Override
    protected EbicsElement createChild(ElementParser elementParser, String nameSpaceUri, String localName, String qName)throws SAXException {
        if (elementParser.isParentUri(nameSpaceUri)) {
            // Both branches use the same allowChild(0) check, and setElement records the name so
            // the matching getter can find the element later.
            if ("Cd".equals(localName)&&elementParser.allowChild(0))
              return setElement(localName,new ExternalLocalInstrument1Code());
            if ("Prtry".equals(localName)&&elementParser.allowChild(0))
              return setElement(localName,new Max35Text());
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser elementParser) throws SAXException { 
        elementParser.checkLastMandatory(0);
    }
    
  }
  
  
  
  /**
   * Stays null after the no-argument constructor until parsing meets a Cd or Prtry child.
   */
  private LocalInstrument2Choice_C1 choice1;

  public LocalInstrument2Choice_C1 getChoice1() {
    return choice1;
  }

  public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice) {
    super();
    this.choice1 = choice;
  }
  
  public LocalInstrument2Choice() {
     super();
  }

  @Override
  protected EbicsElement createChild(ElementParser elementParser, String nameSpaceUri, String localName, String qName)throws SAXException {
      // The holder is created when the first matching child arrives, and the parser then sends the
      // same child on to the holder's createChild.
      if (LocalInstrument2Choice_C1.matches(elementParser,nameSpaceUri,localName)&&elementParser.allowChild(0))
        return choice1 = new LocalInstrument2Choice_C1();
      return null;
  }

  @Override
  protected void endElement(ElementParser elementParser) throws SAXException {
      elementParser.checkLastMandatory(0);
  }
  
  /**
   * Expects choice1 to be set, either by the constructor that takes a choice or by parsing.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }

}
