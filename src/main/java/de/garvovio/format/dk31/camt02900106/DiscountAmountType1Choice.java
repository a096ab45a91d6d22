/*
 * Wraps a two-way choice, a code under Cd or a text under Prtry, in a nested ChoiceElement that
 * records which element name holds the value. When a Cd or Prtry tag opens, the outer createChild
 * uses the static matches test to create the nested choice. The nested choice's own createChild
 * then stores the concrete child with setElement under that name. Printing calls the nested
 * choice's printValue directly, so no wrapper tag of its own is written around the chosen element.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class DiscountAmountType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * Reads the value by class and by the name Cd, the same name that fromCd and setElement
     * record.
     */
    public ExternalDiscountAmountType1Code getCd() {
      return get(ExternalDiscountAmountType1Code.class, "Cd");
    }

    public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code cd) {
      return new DiscountAmountType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new DiscountAmountType1Choice_C1("Prtry", prtry);
    }
    
    public DiscountAmountType1Choice_C1() {
    }

    /**
     * Checks only namespace and name, without consulting allowChild, so the outer createChild can
     * call it before any nested instance exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if( parser.isParentUri(uri) ) {
        if( "Cd".equals(localName) )
          return true;
        if( "Prtry".equals(localName) )
          return true;
      }
      return false;
    }
    
    @Override
    protected boolean isSubSequence() {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if( parser.isParentUri(uri) ) {
        // Both alternatives pass the same position 0, so Cd and Prtry occupy one slot in the
        // sequence.
        if( "Cd".equals(localName) && parser.allowChild(0) )
          return setElement(localName, new ExternalDiscountAmountType1Code());
        if( "Prtry".equals(localName) && parser.allowChild(0) )
          return setElement(localName, new Max35Text());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private DiscountAmountType1Choice_C1 choice1;

  public DiscountAmountType1Choice_C1 getChoice1() {
    return choice1;
  }

  public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  
  public DiscountAmountType1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0) )
      return choice1 = new DiscountAmountType1Choice_C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // choice1 is dereferenced directly, so it must be set through the constructor or by parsing
    // before printing.
    choice1.printValue(ps);
  }
}
