/*
 * Wraps a purpose given either as a code Cd or as a proprietary text Prtry, held by the nested
 * choice class. When parsing meets either tag, the outer createChild creates an empty
 * Purpose2Choice_C1 and returns it, and that object's own createChild records which alternative
 * arrived through setElement. Printing delegates straight to the choice, so the Cd or Prtry tag
 * appears with no wrapper tag of its own.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class Purpose2Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected Purpose2Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalPurpose1Code getCd() {
      return get(ExternalPurpose1Code.class, "Cd");
    }

    /**
     * Builds a choice that already holds Cd; fromPrtry does the same for the other alternative,
     * and each factory fills exactly one element name.
     */
    public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd) {
      return new Purpose2Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static Purpose2Choice_C1 fromPrtry(Max35Text prtry) {
      return new Purpose2Choice_C1("Prtry", prtry);
    }

    public Purpose2Choice_C1() {
    }

    /**
     * Lets the outer type decide, before any choice object exists, whether a tag starts this
     * choice: only Cd or Prtry in an accepted namespace match.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (!parser.isParentUri(uri))
        return false;

      if ("Cd".equals(localName)) {
        return true;
      } else if ("Prtry".equals(localName)) {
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

      if ("Cd".equals(localName)) {
        // Both alternatives ask for position 0 because either one fills the same single slot.
        if (parser.allowChild(0)) {
          return setElement(localName, new ExternalPurpose1Code());
        }
      } else if ("Prtry".equals(localName)) {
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

  private Purpose2Choice_C1 choice1;

  public Purpose2Choice_C1 getChoice1() {
    return this.choice1;
  }

  public Purpose2Choice(Purpose2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public Purpose2Choice() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (Purpose2Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        this.choice1 = new Purpose2Choice_C1();
        return this.choice1;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be set before printing; the no-argument constructor leaves it null, and calling
    // printValue on null throws a NullPointerException.
    this.choice1.printValue(ps);
  }
}
