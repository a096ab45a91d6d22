/*
 * Wraps one choice between a date period (Dt, a DatePeriod2) and a date-time period (DtTm, a
 * DateTimePeriod1). The outer element keeps a single nested choice object, and its createChild
 * opens that object when the name matches either alternative. The nested object's createChild
 * builds the matching period type and stores it with setElement under the name read. printValue
 * hands output entirely to the nested object.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateOrDateTimePeriod1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Holds the chosen alternative. fromDt and fromDtTm build it with a name and value for code that
   * writes XML, while the no-argument constructor serves parsing. getDt and getDtTm fetch the
   * value by class and name through get.
   */
  public static class DateOrDateTimePeriod1Choice_C1 extends de.garvovio.ebics.schema.ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected DateOrDateTimePeriod1Choice_C1(String name, EbicsElement element) {
      super(name, element);
    }

    public de.garvovio.format.iso20022.camt05400108.DatePeriod2 getDt() {
      return get(de.garvovio.format.iso20022.camt05400108.DatePeriod2.class, "Dt");
    }

    public static DateOrDateTimePeriod1Choice_C1 fromDt(de.garvovio.format.iso20022.camt05400108.DatePeriod2 dt) {
      return new DateOrDateTimePeriod1Choice_C1("Dt", dt);
    }

    public de.garvovio.format.iso20022.camt05400108.DateTimePeriod1 getDtTm() {
      return get(de.garvovio.format.iso20022.camt05400108.DateTimePeriod1.class, "DtTm");
    }

    public static DateOrDateTimePeriod1Choice_C1 fromDtTm(de.garvovio.format.iso20022.camt05400108.DateTimePeriod1 dtTm) {
      return new DateOrDateTimePeriod1Choice_C1("DtTm", dtTm);
    }

    public DateOrDateTimePeriod1Choice_C1() {
      super();
    }

    /**
     * A pure name test with no allowChild call, used by the outer createChild to decide whether to
     * open this object.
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
        // Both names use allowChild(0), as they are alternatives for one position.
        if ("Dt".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new de.garvovio.format.iso20022.camt05400108.DatePeriod2());
        } else if ("DtTm".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new de.garvovio.format.iso20022.camt05400108.DateTimePeriod1());
        }
      }
      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private DateOrDateTimePeriod1Choice_C1 choice1;

  public DateOrDateTimePeriod1Choice(DateOrDateTimePeriod1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public DateOrDateTimePeriod1Choice() {
    super();
  }

  public DateOrDateTimePeriod1Choice_C1 getChoice1() {
    return this.choice1;
  }

  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    // Returns null when neither alternative name matches or allowChild returns false, leaving
    // choice1 unchanged.
    if (DateOrDateTimePeriod1Choice_C1.matches(parser, namespaceURI, localName) && parser.allowChild(0)) {
      this.choice1 = new DateOrDateTimePeriod1Choice_C1();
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
