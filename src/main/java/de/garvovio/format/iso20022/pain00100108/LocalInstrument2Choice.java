/*
 * Wraps a single choice between a code and a proprietary text. The outer element delegates to the
 * nested LocalInstrument2Choice_C1. That holder stores whichever alternative was chosen under its
 * tag name through setElement and reads it back through get with the expected type and name.
 * During parsing, the outer createChild first asks the static matches test whether the tag names
 * an alternative, then creates the holder. On output, the outer printValue hands straight to the
 * holder.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  
  /**
   * Holds exactly one alternative. The fromCd and fromPrtry factories keep the stored name in step
   * with the type that get later asks for.
   */
  public static class LocalInstrument2Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected LocalInstrument2Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    
    public ExternalLocalInstrument1Code getCd() {
      return get(ExternalLocalInstrument1Code.class, "Cd");
    }
    
    public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd) {
      return new LocalInstrument2Choice_C1("Cd", cd);
    }
    
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry) {
      return new LocalInstrument2Choice_C1("Prtry", prtry);
    }

    public LocalInstrument2Choice_C1() {
    }

    
    /**
     * The outer class uses this test to decide whether to create a holder, without building one
     * first. It accepts either name in the parent namespace and does not consult the parser's slot
     * position.
     */
    static boolean matches(ElementParser parser, String uri,
        String localName) {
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
    protected EbicsElement createChild(ElementParser parser, String uri,
        String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives claim slot 0, so they share one position.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ExternalLocalInstrument1Code());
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
  
  private LocalInstrument2Choice_C1 choice1;

  public LocalInstrument2Choice_C1 getChoice1() {
    return choice1;
  }
  
  
  public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public LocalInstrument2Choice() {
  }
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    // Because the && short-circuits, allowChild is asked only after matches has accepted the tag
    // name.
    if (LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new LocalInstrument2Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }


}
