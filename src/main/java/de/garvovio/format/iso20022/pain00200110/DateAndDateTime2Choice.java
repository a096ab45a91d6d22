/*
 * Models a value given either as a date or as a date with time, in both parsing and printing. The
 * outer element holds one C1 holder. It opens that holder when C1.matches accepts Dt or DtTm, and
 * the holder's createChild then stores the alternative that arrived under its local name.
 * printValue passes straight through to the holder, so choice1 must be set by the constructor or
 * by parsing before printing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : DateAndDateTime2Choice<br>
 * Date or DateTime.<br>
 * 
 * </p>
 */
public class DateAndDateTime2Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;
  // Class Design Pattern : Simple Choice
  private DateAndDateTime2Choice_C1 choice1;

  /**
   * Keeps one alternative together with its element name. getDt and getDtTm ask for it by name and
   * class, and fromDt and fromDtTm build a holder with the alternative already filled in.
   */
  public static class DateAndDateTime2Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    public ISODate getDt() {
      return get(ISODate.class, "Dt");
    }

    public static DateAndDateTime2Choice_C1 fromDt(ISODate dt) {
      return new DateAndDateTime2Choice_C1("Dt", dt);
    }

    public ISODateTime getDtTm() {
      return get(ISODateTime.class, "DtTm");
    }

    public static DateAndDateTime2Choice_C1 fromDtTm(ISODateTime dtTm) {
      return new DateAndDateTime2Choice_C1("DtTm", dtTm);
    }

    protected DateAndDateTime2Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public DateAndDateTime2Choice_C1() {
    }

    /**
     * Recognises the alternatives before a holder exists, so the outer createChild can decide
     * whether to open one. Only the two names in the parent's namespace match.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Dt".equals(localName)) {
          return true;
        }
        else if ("DtTm".equals(localName)) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("Dt".equals(localName)) {
          // Dt and DtTm share position 0 because only one of them can fill the slot.
          if (parser.allowChild(0)) {
            return setElement(localName, new ISODate());
          }
        }
        else if ("DtTm".equals(localName)) {
          if (parser.allowChild(0)) {
            return setElement(localName, new ISODateTime());
          }
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Slot 0 is the single child, and it is mandatory.
      parser.checkLastMandatory(0);
    }
  }

  public DateAndDateTime2Choice_C1 getChoice1() {
    return choice1;
  }

  public DateAndDateTime2Choice(DateAndDateTime2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public DateAndDateTime2Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Any name other than Dt or DtTm returns null here, so no holder is created.
    if (DateAndDateTime2Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        return choice1 = new DateAndDateTime2Choice_C1();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 is dereferenced without a check.
    choice1.printValue(ps);
  }
}
