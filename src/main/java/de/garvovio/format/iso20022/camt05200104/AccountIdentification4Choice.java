/*
 * Models an account identification that carries one of two alternatives: an IBAN2007Identifier
 * under IBAN or a GenericAccountIdentification1 under Othr. While reading, the outer createChild
 * uses the holder's static matches test to create an empty AccountIdentification4Choice_C1. The
 * holder's own createChild then stores the real child together with its element name. When
 * writing, the outer printValue hands the stream straight to the holder, which prints the
 * alternative it carries.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  public static class AccountIdentification4Choice_C1 extends ChoiceElement {
    
    private static final long serialVersionUID = 1L;

    protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    public IBAN2007Identifier getIBAN() {
      return get(IBAN2007Identifier.class, "IBAN");
    }
    public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier IBAN) {
      return new AccountIdentification4Choice_C1("IBAN", IBAN);
    }
    public GenericAccountIdentification1 getOthr() {
      return get(GenericAccountIdentification1.class, "Othr");
    }
    public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 Othr) {
      return new AccountIdentification4Choice_C1("Othr", Othr);
    }
    public AccountIdentification4Choice_C1() {
    }
    /**
     * Static pre-check that the outer createChild runs before any holder exists. It accepts only
     * the names IBAN and Othr in the parent's namespace.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("IBAN".equals(localName)) return true;
        if ("Othr".equals(localName)) return true;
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
        // Both alternatives pass the same index 0 to allowChild, so they compete for one position.
        // setElement records the chosen name and returns the new child for the parser to fill.
        if ("IBAN".equals(localName) && parser.allowChild(0)) return setElement(localName, new IBAN2007Identifier());
        if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericAccountIdentification1());
      }
      return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }
  private AccountIdentification4Choice_C1 choice1;
  public AccountIdentification4Choice_C1 getChoice1() {
    return choice1;
  }
  public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  public AccountIdentification4Choice() {
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new AccountIdentification4Choice_C1();
    return null;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Prints through the holder directly rather than through printElement, so no extra element
    // wraps the chosen alternative.
    choice1.printValue(ps);
  }
}
