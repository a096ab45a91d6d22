/*
 * Has the same shape as the two-way account choice but narrowed to one alternative: only an IBAN
 * child is accepted. The outer class holds one C1. During parsing, C1.matches recognises the IBAN
 * name in the parent namespace, the outer createChild opens an empty C1, and that C1 creates the
 * IBAN child through setElement. Built by hand, fromIBAN wraps an identifier for the constructor,
 * and printing goes through the held choice.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice_SDD_Reversal extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public IBAN2007Identifier getIBAN() {
      return get(IBAN2007Identifier.class, IBAN);
    }

    private static final String IBAN = "IBAN";

    public static C1 fromIBAN(IBAN2007Identifier element) {
      return new C1(IBAN, element);
    }

    public C1() {
    }

    /**
     * Any other name, including Othr, returns false here, so the outer createChild returns null
     * and no choice is opened.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if (IBAN.equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
              throws SAXException {
      if (parser.isParentUri(uri)) {
        if (IBAN.equals(localName) && parser.allowChild(0))
          return setElement(localName, new IBAN2007Identifier());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private C1 choice;

  public C1 getChoice1() {
    return choice;
  }

  public AccountIdentification4Choice_SDD_Reversal(C1 choice) {
    this.choice = choice;
  }
  public AccountIdentification4Choice_SDD_Reversal() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // The field is assigned the very object handed to the parser, so getChoice1 and printValue
    // later see the parsed content.
    if (C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice = new C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Needs a non-null choice, set either by the one-argument constructor or by parsing.
    choice.printValue(ps);
  }

}
