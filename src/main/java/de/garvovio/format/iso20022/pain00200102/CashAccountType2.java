/*
 * Models an element whose content is exactly one of two alternatives: a code-list value under Cd,
 * or text under Prtry. The chosen alternative is held in a single nested choice object. While
 * parsing, createChild asks the nested class whether a child name is one of the alternatives and,
 * if so, creates and stores that holder. On output, printValue writes only the chosen alternative,
 * with no wrapping element of its own.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2 extends EbicsRootElement {

  private static final long serialVersionUID = 1L;
  
  @Override
  public String name() {
    return "CashAccountType2";
  }

  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps) {
    // no namespace declarations for this element
  }

  /**
   * Set either by the constructor or by createChild while parsing; printValue dereferences it
   * directly, so it must be set before printing.
   */
  private CashAccountType2_C1 choice1;
  
  public CashAccountType2_C1 getChoice1() {
    return choice1;
  }

  public CashAccountType2(CashAccountType2_C1 choice1) {
    this.choice1 = choice1;
  }

  public CashAccountType2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localname,
      String name) throws SAXException {
    // Both the static name test and parser.allowChild(0) must succeed; any other child yields
    // null.
    if (CashAccountType2_C1.matches(parser, uri, localname) && parser.allowChild(0)) {
      return choice1 = new CashAccountType2_C1();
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

  /**
   * Holds the one chosen alternative as an element name paired with its value; the name given to
   * the protected constructor is the key the getters look up.
   */
  public static class CashAccountType2_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected CashAccountType2_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public CashAccountType4Code getCd() {
      return get(CashAccountType4Code.class, "Cd");
    }
    
    public static CashAccountType2_C1 fromCd(CashAccountType4Code cd) {
      return new CashAccountType2_C1("Cd", cd);
    }
    
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static CashAccountType2_C1 fromPrtry(Max35Text prtry) {
      return new CashAccountType2_C1("Prtry", prtry);
    }
    
    public CashAccountType2_C1() {
    }
    
    /**
     * Accepts the same two names that createChild below handles, and only in the parent's
     * namespace, so the two lists must stay in step.
     */
    static boolean matches(ElementParser parser, String uri, String localname) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localname)) {
          return true;
        }
        if ("Prtry".equals(localname)) {
          return true;
        }
      }
      return false;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localname,
        String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives use child index 0, so they compete for the same single position.
        if ("Cd".equals(localname) && parser.allowChild(0)) {
          return setElement(localname, new CashAccountType4Code());
        }
        if ("Prtry".equals(localname) && parser.allowChild(0)) {
          return setElement(localname, new Max35Text());
        }
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }
}
