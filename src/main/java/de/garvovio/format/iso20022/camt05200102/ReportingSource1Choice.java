/*
 * Wraps a reporting source given by one of two children, Cd or Prtry. The outer element keeps a
 * single nested choice object. Its createChild uses the static matches test to create that object
 * when a Cd or Prtry element appears, and the nested object's createChild stores the actual child
 * with setElement under its element name. Printing is handed entirely to the nested choice.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReportingSource1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private ReportingSource1Choice_C1 choice1;

  public ReportingSource1Choice_C1 getChoice1() {
    return choice1;
  }

  /**
   * Keeps the chosen alternative in ChoiceElement as a pair of element name and element. The typed
   * getters read it back by class and name.
   */
  public static class ReportingSource1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected ReportingSource1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalReportingSource1Code getCd() {
      return get(ExternalReportingSource1Code.class, "Cd");
    }

    /**
     * Builds a choice already set to Cd without any parsing. The name given here is the one getCd
     * passes to get.
     */
    public static ReportingSource1Choice_C1 fromCd(ExternalReportingSource1Code cd) {
      return new ReportingSource1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static ReportingSource1Choice_C1 fromPrtry(Max35Text prtry) {
      return new ReportingSource1Choice_C1("Prtry", prtry);
    }

    public ReportingSource1Choice_C1() {
    }

    /**
     * Tests the name and namespace only, without asking the parser, so the outer element can tell
     * whether a child belongs to this choice before creating the nested object.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives pass the same index 0 to allowChild, so they compete for one slot.
        if ("Cd".equals(localName) && (parser.allowChild(0))) {
          return setElement(localName, new ExternalReportingSource1Code());
        }
        if ("Prtry".equals(localName) && (parser.allowChild(0))) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  public ReportingSource1Choice(ReportingSource1Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }

  public ReportingSource1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Returns a new, empty nested choice. The Cd or Prtry object itself is created in the nested
    // class's createChild through setElement.
    if (ReportingSource1Choice_C1.matches(parser, uri, localName) && (parser.allowChild(0))) {
      return this.choice1 = new ReportingSource1Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes nothing of its own. choice1 must be set before printing, because it is dereferenced
    // without a check.
    choice1.printValue(ps);
  }
}
