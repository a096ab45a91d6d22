/*
 * Models an element that holds one of two alternatives, a Cd code or a Prtry text, through the
 * nested C1 choice. The outer createChild asks matches, stores an empty C1, and C1's createChild
 * builds the chosen alternative with setElement. printValue defers to the stored C1.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  /**
   * Stores the selected alternative under its element name. fromCd and getCd share the literal Cd,
   * and fromPrtry and getPrtry share Prtry; those literals must stay identical for a value built
   * by a factory to be read back.
   */
  public static class LocalInstrument1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    protected LocalInstrument1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalLocalInstrumentCode getCd() {
      return get(ExternalLocalInstrumentCode.class, "Cd");
    }

    public static LocalInstrument1Choice_C1 fromCd(ExternalLocalInstrumentCode cd) {
      return new LocalInstrument1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static LocalInstrument1Choice_C1 fromPrtry(Max35Text prtry) {
      return new LocalInstrument1Choice_C1("Prtry", prtry);
    }

    public LocalInstrument1Choice_C1() {
    }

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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives use index 0, so there is a single slot for either of them.
        if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalLocalInstrumentCode());
        if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  private LocalInstrument1Choice_C1 choice1;

  public LocalInstrument1Choice_C1 getChoice1() {
    return choice1;
  }

  public LocalInstrument1Choice(LocalInstrument1Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }

  public LocalInstrument1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Non-matching names return null before allowChild is called, leaving choice1 unchanged.
    if (LocalInstrument1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new LocalInstrument1Choice_C1();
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
