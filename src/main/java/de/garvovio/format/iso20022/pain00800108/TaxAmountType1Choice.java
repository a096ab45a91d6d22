/*
 * Wraps a choice between a tax amount type code and a proprietary text in one nested choice
 * object. The outer element creates that object on seeing a Cd or Prtry tag, the nested object
 * records which alternative it received, and printing is handed to it. Code that builds the value
 * directly uses fromCd or fromPrtry and passes the result to the outer constructor.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
  private static final long serialVersionUID=1L;
  /**
   * Stores one alternative under its tag name. The getters read it back as
   * ExternalTaxAmountType1Code or Max35Text by asking for Cd or Prtry.
   */
  public static class TaxAmountType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID=1L;
    protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    public ExternalTaxAmountType1Code getCd() {
      return get(ExternalTaxAmountType1Code.class, "Cd");
    }
    public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code cd) {
      return new TaxAmountType1Choice_C1("Cd", cd);
    }
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    public static TaxAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new TaxAmountType1Choice_C1("Prtry", prtry);
    }
    public TaxAmountType1Choice_C1() {
      super();
    }
    /**
     * Static so it can run before any choice object exists. It tests namespace and name only and
     * leaves the allowance check to the caller.
     */
    static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both tags claim position 0 because they are alternatives for one slot. setElement
        // records the local name so the matching getter finds the element.
        if ("Cd".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new ExternalTaxAmountType1Code());
        }
        if ("Prtry".equals(localName)&&parser.allowChild(0)) {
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
    private TaxAmountType1Choice_C1 choice1;
  public TaxAmountType1Choice_C1 getChoice1() {
    return choice1;
  }
  public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  public TaxAmountType1Choice() {
    super();
  }
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    // Each accepted tag installs a fresh choice object, dropping any previous one. Anything else
    // returns null.
    if (TaxAmountType1Choice_C1.matches(parser, uri, localName)&&(parser.allowChild(0))) {
      this.choice1=new TaxAmountType1Choice_C1();
      return this.choice1;
    }
    return null;
  }
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
    choice1.printValue(ps);
  }
}
