/*
 * Models an element that holds either a fixed amount (Amt) or an unlimited marker (NotLtd), never
 * both, through the nested C1 choice holder. While parsing, C1.matches lets the outer createChild
 * recognise either tag and store a new C1 at index 0. That C1 then creates the concrete child and
 * records it with setElement under the tag name. When building by hand, C1.fromAmt or
 * C1.fromNotLtd supplies the value for the one-argument constructor. Printing simply forwards to
 * the chosen C1.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FixedAmountOrUnlimited1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;
  public static class C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    protected C1(String elementName, EbicsElement element) { super(elementName, element); }
    
    public ActiveCurrencyAndAmount getAmt() { return get(ActiveCurrencyAndAmount.class, "Amt"); }
    /**
     * The tag name stored here is the same one getAmt and getNotLtd pass to get, which keeps
     * factory and getter in step.
     */
    public static C1 fromAmt(ActiveCurrencyAndAmount amt) { return new C1("Amt", amt); }
    
    public Unlimited9Text getNotLtd() { return get(Unlimited9Text.class, "NotLtd"); }
    public static C1 fromNotLtd(Unlimited9Text notLtd) { return new C1("NotLtd", notLtd); }
    
    public C1() {}
    
    /**
     * Returns true only for Amt or NotLtd in the parent's namespace. For example, a tag named Amt
     * in a foreign namespace returns false and is not treated as part of the choice.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Amt".equals(localName)) return true;
        if ("NotLtd".equals(localName)) return true;
        
      }
      
      return false;
    }
    
    @Override
    protected boolean isSubSequence() {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
      // Either alternative uses index 0, since only one of them can occupy the choice. An
      // unmatched or disallowed tag yields null.
      if (parser.isParentUri(uri)) {
        
        if ("Amt".equals(localName)) {
          if (parser.allowChild(0)) {
            return setElement(localName, new ActiveCurrencyAndAmount());
          }
        }
        
        if ("NotLtd".equals(localName)) {
          if (parser.allowChild(0)) {
            return setElement(localName, new Unlimited9Text());
          }
        }
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
    
  }
  
  private C1 choice1;
  public C1 getChoice1() { return choice1; }

  public FixedAmountOrUnlimited1Choice(C1 choice1) {
    this.choice1 = choice1;
  }
  
  public FixedAmountOrUnlimited1Choice() {}
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                     String name) throws SAXException {
    if (C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        return choice1 = new C1();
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
    // choice1 must not be null: it is set only by the one-argument constructor or by createChild.
    choice1.printValue(ps);
  }
  
}
