/*
 * Models an account scheme name that carries one of two alternatives: a code under Cd or a
 * proprietary Max35Text under Prtry. On input, the outer createChild only creates an empty
 * AccountSchemeName1Choice_C1 once matches recognises the name. The holder's own createChild then
 * stores the real element through setElement. On output, printValue delegates to that holder, so
 * the content of the chosen alternative is written without a wrapper of its own.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  public static class AccountSchemeName1Choice_C1 extends ChoiceElement {
    
    private static final long serialVersionUID = 1L;

    protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    public ExternalAccountIdentification1Code getCd() {
      return get(ExternalAccountIdentification1Code.class, "Cd");
    }
    /**
     * Returns a holder already bound to Cd, for code that builds the element instead of parsing
     * it. The name given here must be the one getCd reads back.
     */
    public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code Cd) {
      return new AccountSchemeName1Choice_C1("Cd", Cd);
    }
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text Prtry) {
      return new AccountSchemeName1Choice_C1("Prtry", Prtry);
    }
    public AccountSchemeName1Choice_C1() {
    }
    /**
     * Checked by the outer createChild before any holder exists; only Cd and Prtry in the parent's
     * namespace qualify.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Cd and Prtry both use index 0, so only one of them can fill that position. setElement
        // keeps the element name that the typed getters later look up.
        if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalAccountIdentification1Code());
        if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
      }
      return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }
  private AccountSchemeName1Choice_C1 choice1;
  public AccountSchemeName1Choice_C1 getChoice1() {
    return choice1;
  }
  public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  public AccountSchemeName1Choice() {
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Creates an empty holder; the Cd or Prtry child itself is stored later by the holder's
    // createChild.
    if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new AccountSchemeName1Choice_C1();
    return null;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Calls the holder directly instead of printElement, so no extra element is written for the
    // choice itself.
    choice1.printValue(ps);
  }
}
