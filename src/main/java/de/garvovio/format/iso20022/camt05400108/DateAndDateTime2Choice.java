/*
 * Wraps a single choice between a date (Dt) and a date-time (DtTm). The outer element keeps one
 * nested choice object, and its createChild opens that object when the parser meets either name.
 * The nested object's own createChild builds the ISODate or ISODateTime and stores it with
 * setElement under the element name read. Printing is delegated wholly to the nested object.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTime2Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Holds whichever alternative was chosen. It is built by fromDt or fromDtTm in code, or by the
   * no-argument constructor during parsing. getDt and getDtTm read the value back by type and name
   * through get.
   */
  public static class DateAndDateTime2Choice_C1 extends de.garvovio.ebics.schema.ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected DateAndDateTime2Choice_C1(String name, EbicsElement element) {
      super(name, element);
    }

    public de.garvovio.format.iso20022.camt05400108.ISODate getDt() {
      return get(de.garvovio.format.iso20022.camt05400108.ISODate.class, "Dt");
    }

    public static DateAndDateTime2Choice_C1 fromDt(de.garvovio.format.iso20022.camt05400108.ISODate dt) {
      return new DateAndDateTime2Choice_C1("Dt", dt);
    }

    public de.garvovio.format.iso20022.camt05400108.ISODateTime getDtTm() {
      return get(de.garvovio.format.iso20022.camt05400108.ISODateTime.class, "DtTm");
    }

    public static DateAndDateTime2Choice_C1 fromDtTm(de.garvovio.format.iso20022.camt05400108.ISODateTime dtTm) {
      return new DateAndDateTime2Choice_C1("DtTm", dtTm);
    }

    public DateAndDateTime2Choice_C1() {
      super();
    }

    /**
     * Only tests namespace and name, without asking allowChild, so the outer createChild can tell
     * whether to open a choice object before any child exists.
     */
    static boolean matches(ElementParser parser, String namespaceURI, String localName) {
      if (parser.isParentUri(namespaceURI)) {
        if ("Dt".equals(localName)) {
          return true;
        } else if ("DtTm".equals(localName)) {
          return true;
        }
      }
      return false;
    }

    protected boolean isSubSequence() {
      return true;
    }

    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
      if (parser.isParentUri(namespaceURI)) {
        // Both alternatives pass 0 to allowChild: they are alternatives for one position rather
        // than two positions in sequence.
        if ("Dt".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new de.garvovio.format.iso20022.camt05400108.ISODate());
        } else if ("DtTm".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new de.garvovio.format.iso20022.camt05400108.ISODateTime());
        }
      }
      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private DateAndDateTime2Choice_C1 choice1;

  public DateAndDateTime2Choice(DateAndDateTime2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public DateAndDateTime2Choice() {
    super();
  }

  public DateAndDateTime2Choice_C1 getChoice1() {
    return this.choice1;
  }

  /**
   * Creating the choice object here, rather than the date itself, leaves the choice between
   * ISODate and ISODateTime to the nested createChild.
   */
  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (DateAndDateTime2Choice_C1.matches(parser, namespaceURI, localName) && parser.allowChild(0)) {
      this.choice1 = new DateAndDateTime2Choice_C1();
      return this.choice1;
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    this.choice1.printValue(ps);
  }
}
