/*
 * Models a value that is either a date or a date-time, built directly with the static fromDt or
 * fromDtTm factories or filled in by the parser. During parsing, the outer createChild asks the
 * nested C1's matches whether the child is Dt or DtTm in the parent namespace. If the parser
 * allows it, createChild stores a fresh C1 in choice1. C1's own createChild then creates the
 * ISODate or ISODateTime and records it with setElement under the child's name. Printing is handed
 * entirely to the stored choice.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTime2Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Holds the chosen branch keyed by its element name, "Dt" or "DtTm". The getters look the branch
   * up by those same strings, so the names used by the factories, by setElement and by the getters
   * must stay identical.
   */
  public static class DateAndDateTime2Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    public ISODate getDt() {
      return get(ISODate.class, "Dt");
    }

    public static DateAndDateTime2Choice_C1 fromDt(ISODate Dt) {
      return new DateAndDateTime2Choice_C1("Dt", Dt);
    }

    public ISODateTime getDtTm() {
      return get(ISODateTime.class, "DtTm");
    }

    public static DateAndDateTime2Choice_C1 fromDtTm(ISODateTime DtTm) {
      return new DateAndDateTime2Choice_C1("DtTm", DtTm);
    }

    protected DateAndDateTime2Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public DateAndDateTime2Choice_C1() {}

    /**
     * Tests only the namespace and the name, not parser state; the outer createChild pairs this
     * test with allowChild before it creates the wrapper.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("Dt".equals(localName)) return true;
        if("DtTm".equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
        String name)
        throws SAXException {
      if(parser.isParentUri(uri)) {
        if("Dt".equals(localName) && parser.allowChild(0)) return setElement(localName, new ISODate());
        if("DtTm".equals(localName) && parser.allowChild(0)) return setElement(localName, new ISODateTime());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private DateAndDateTime2Choice_C1 choice1;

  public DateAndDateTime2Choice_C1 getChoice1() {return choice1;};

  public DateAndDateTime2Choice(DateAndDateTime2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public DateAndDateTime2Choice() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    if(DateAndDateTime2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new DateAndDateTime2Choice_C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be set, by the constructor or by parsing, before printing; a null choice1
    // throws NullPointerException here.
    choice1.printValue(ps);
  }
}
