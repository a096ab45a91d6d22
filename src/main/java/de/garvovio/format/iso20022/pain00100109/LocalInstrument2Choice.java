/*
 * Wraps a choice between two alternatives, Cd and Prtry, in the nested LocalInstrument2Choice_C1.
 * While parsing, the outer createChild asks C1.matches whether a child name belongs to the choice
 * and, if it does, creates a C1 to hold it. C1 then stores whichever alternative arrives through
 * setElement, under its element name. When printing, the outer element hands straight to C1's
 * printValue and adds no element of its own around the chosen child.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement {
  public static class LocalInstrument2Choice_C1 extends ChoiceElement {
    /** id for java.io.Serializable */
    private static final long serialVersionUID = 1L;

    protected LocalInstrument2Choice_C1(final String elementName, final EbicsElement element) {
      super(elementName, element);
    }

    /** Gets child `ExternalLocalInstrument1Code`. */
    public ExternalLocalInstrument1Code getCd() {
      // The name "Cd" must match the one used in fromCd and in createChild, since both record the
      // element under that name.
      return get(ExternalLocalInstrument1Code.class, "Cd");
    }

    /** Sets `cd` and returns a new `LocalInstrument2Choice_C1`. */
    public static LocalInstrument2Choice_C1 fromCd(final ExternalLocalInstrument1Code cd) {
      return new LocalInstrument2Choice_C1("Cd", cd);
    }

    /** Gets child `Max35Text`. */
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    /** Sets `prtry` and returns a new `LocalInstrument2Choice_C1`. */
    public static LocalInstrument2Choice_C1 fromPrtry(final Max35Text prtry) {
      return new LocalInstrument2Choice_C1("Prtry", prtry);
    }

    public LocalInstrument2Choice_C1() {

    }

    /**
     * Static so the outer element can test a name before any C1 exists. It accepts either
     * alternative's name, but only in the parent namespace.
     */
    static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives share position 0, because only one of them fills the choice.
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
    protected void endElement(final ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  /** Mandatory choice of 2 children. */
  private LocalInstrument2Choice_C1 choice1;

  public LocalInstrument2Choice_C1 getChoice1() {
    return this.choice1;
  }

  public LocalInstrument2Choice(final LocalInstrument2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public LocalInstrument2Choice() {

  }

  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
    // The whole choice counts as the single required child at position 0, which endElement below
    // checks.
    if (LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return this.choice1 = new LocalInstrument2Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(final EbicsPrintStream ps) {
    this.choice1.printValue(ps);
  }

}
