/*
 * Models an element whose content is one of two alternatives, Cd or Prtry. The outer class keeps a
 * single nested choice object. Its createChild asks the static matches method about the name, then
 * creates and returns an empty choice at index 0. That choice object creates the Cd or Prtry child
 * itself and stores it with setElement under its element name. Printing calls the choice's
 * printValue directly rather than printElement.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *  Set of elements to qualify and identify the type of technical input channel used to initiate a payment instruction.
 */
public class TechnicalInputChannel1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;


  /**
   * Stores whichever alternative was chosen under its element name; the getters fetch it back by
   * class and that same name.
   */
  public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;


    protected TechnicalInputChannel1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }


    public ExternalTechnicalInputChannel1Code getCd() {
      return this.get(ExternalTechnicalInputChannel1Code.class, "Cd");
    }

    /**
     * The static factories pair each alternative with its fixed element name, because the
     * two-argument constructor is protected.
     */
    public static TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code cd) {
      return new TechnicalInputChannel1Choice_C1("Cd", cd);
    }


    // Set of elements to qualify and identify the type of proprietary
    // technical input channel used to initiate a payment.
    public Max35Text getPrtry() {
      return this.get(Max35Text.class, "Prtry");
    }

    public static TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text prtry) {
      return new TechnicalInputChannel1Choice_C1("Prtry", prtry);
    }


    public TechnicalInputChannel1Choice_C1() {
    }


    /**
     * Being static, this lets the outer class test a name before any choice instance exists; only
     * Cd and Prtry in the parent namespace match.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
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
        // Both alternatives use index 0, since either one fills the same single slot.
        if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalTechnicalInputChannel1Code());
        if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());

      }
      return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }


  private TechnicalInputChannel1Choice_C1 choice1;

  public TechnicalInputChannel1Choice_C1 getChoice1() {
    return this.choice1;
  }

  public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public TechnicalInputChannel1Choice() {
  }


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // The choice is created empty here, and its own createChild then creates the Cd or Prtry
    // child.
    if (TechnicalInputChannel1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new TechnicalInputChannel1Choice_C1();
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be set before printing, either by the constructor or by parsing.
    this.choice1.printValue(ps);
  }
}
