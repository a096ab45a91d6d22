/*
 * Models a choice between a date-only period and a date-and-time period. The outer element holds
 * one nested choice object, and that object holds a DatePeriod2 under the name Dt or a
 * DateTimePeriod1 under DtTm. During parsing, the outer createChild uses the static matches test
 * to open the nested choice when either name appears, and the nested createChild then builds the
 * concrete period and stores it with setElement. Printing passes from the outer element to the
 * nested choice. For writing, build the nested choice with fromDt or fromDtTm and hand it to the
 * outer constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateOrDateTimePeriod1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class DateOrDateTimePeriod1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    public DateOrDateTimePeriod1Choice_C1() {
      super();
    }

    protected DateOrDateTimePeriod1Choice_C1(String elementName,
        EbicsElement element) {
      super(elementName, element);
    }

    /**
    * Specifies the period, in format YYYY-MM-DD.
    *     
     */
    public DatePeriod2 getDt() {
      return get(DatePeriod2.class, "Dt");
    }

    /**
     * The element name "Dt" given here is the key that getDt later reads back with, so the two
     * strings must stay identical.
     */
    public static DateOrDateTimePeriod1Choice_C1 fromDt(DatePeriod2 dt) {
      return new DateOrDateTimePeriod1Choice_C1("Dt", dt);
    }

    /**
    * Specifies the period, including the time.
    *                 FromDateTime/ToDateTime: Format is: YYYY-MM-DDThh:mm:ss
         */
    public DateTimePeriod1 getDtTm() {
      return get(DateTimePeriod1.class, "DtTm");
    }

    /**
     * The stored name "DtTm" must match the key used by getDtTm, or the value written here cannot
     * be read back through that getter.
     */
    public static DateOrDateTimePeriod1Choice_C1 fromDtTm(DateTimePeriod1 dtTm) {
      return new DateOrDateTimePeriod1Choice_C1("DtTm", dtTm);
    }

    /**
     * Only the namespace and local name are tested and no child position is consulted, so the
     * outer element can decide to open the nested choice before any child of it exists.
     */
    static boolean matches(ElementParser parser, String uri, String name) {
      if (parser.isParentUri(uri)) {
        if ("Dt".equals(name)) {
          return true;
        }

        if ("DtTm".equals(name)) {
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
        String name, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {

        // Both branches pass the same index 0 to allowChild, because Dt and DtTm are alternatives
        // for one slot rather than consecutive positions.
        if ("Dt".equals(name) && parser.allowChild(0)) {
          return setElement(name, new DatePeriod2());
        }

        if ("DtTm".equals(name) && parser.allowChild(0)) {
          return setElement(name, new DateTimePeriod1());
        }

      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  /**
   * Stays null until it is supplied through the constructor or until parsing meets a Dt or DtTm
   * tag.
   */
  private DateOrDateTimePeriod1Choice.DateOrDateTimePeriod1Choice_C1 choice1;

  public DateOrDateTimePeriod1Choice.DateOrDateTimePeriod1Choice_C1 getChoice1() {
    return choice1;
  }

  public DateOrDateTimePeriod1Choice(
      DateOrDateTimePeriod1Choice.DateOrDateTimePeriod1Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }

  public DateOrDateTimePeriod1Choice() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (DateOrDateTimePeriod1Choice_C1.matches(parser, uri, name)
        && parser.allowChild(0)) {
      // The nested choice is created empty here, and its Dt or DtTm content is filled afterwards
      // by the nested createChild.
      return choice1 = new DateOrDateTimePeriod1Choice.DateOrDateTimePeriod1Choice_C1();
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
