/*
 * Wraps a rate type given either as a percentage Pctg or as other text Othr, with the chosen
 * alternative held in the nested choice class. The outer createChild creates an empty
 * RateType4Choice_C1 once matches accepts the tag, and that choice's own createChild stores the
 * alternative under its tag name through setElement. printValue hands straight to the choice, so
 * no wrapper tag is written for it.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RateType4Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class RateType4Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected RateType4Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * Fetches the held element from the base class's get, typed as a PercentageRate under the name
     * Pctg.
     */
    public PercentageRate getPctg() {
      return get(PercentageRate.class, "Pctg");
    }

    public static RateType4Choice_C1 fromPctg(PercentageRate pctg) {
      return new RateType4Choice_C1("Pctg", pctg);
    }

    public Max35Text getOthr() {
      return get(Max35Text.class, "Othr");
    }

    public static RateType4Choice_C1 fromOthr(Max35Text othr) {
      return new RateType4Choice_C1("Othr", othr);
    }

    public RateType4Choice_C1() {
    }

    /**
     * Static, so the outer type can test a tag before any choice object exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (!parser.isParentUri(uri))
        return false;

      if ("Pctg".equals(localName)) {
        return true;
      } else if ("Othr".equals(localName)) {
        return true;
      }
      return false;
    }

    protected boolean isSubSequence() {
      return true;
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (!parser.isParentUri(uri))
        return null;

      if ("Pctg".equals(localName)) {
        // Pctg and Othr both ask for position 0, since either one fills the same single slot.
        if (parser.allowChild(0)) {
          return setElement(localName, new PercentageRate());
        }
      } else if ("Othr".equals(localName)) {
        if (parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }

      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  };

  private RateType4Choice_C1 choice1;

  public RateType4Choice_C1 getChoice1() {
    return this.choice1;
  }

  public RateType4Choice(RateType4Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public RateType4Choice() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (RateType4Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        this.choice1 = new RateType4Choice_C1();
        return this.choice1;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    // Throws a NullPointerException if choice1 was never set, as happens after the no-argument
    // constructor when no parse has run.
    this.choice1.printValue(ps);
  }
}
