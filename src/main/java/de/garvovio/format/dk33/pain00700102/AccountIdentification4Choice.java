/*
 * Models an account identification that holds one of two alternatives: an IBAN2007Identifier under
 * the name "IBAN", or a GenericAccountIdentification1 under "Othr". While parsing, the outer
 * createChild asks the nested C1 class whether an incoming element belongs to the choice. If it
 * does, the outer createChild stores an empty C1 in choice1 and returns it. C1's own createChild
 * then records the actual child under its element name. To build a message by hand, call fromIBAN
 * or fromOthr and pass the result to the public constructor; printing delegates straight to
 * choice1.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="AccountIdentification4Choice">
public class AccountIdentification4Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Possible child elements.
  public static class AccountIdentification4Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    // Constructor for a 'named'-property.
    protected AccountIdentification4Choice_C1(String name, EbicsElement child) {
      super(name, child);
    }

    //   <element name="IBAN" type="IBAN2007Identifier"/>
    public IBAN2007Identifier getIBAN() {
      // Looks the child up under the key "IBAN", the same name that fromIBAN and C1.createChild
      // store it under, so these three spellings must stay identical.
      return get(IBAN2007Identifier.class, "IBAN");
    }

    /**
     * The protected constructor pairs the name "IBAN" with the child, and that name is what
     * getIBAN and the printed output rely on.
     */
    public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier child) {
      return new AccountIdentification4Choice_C1("IBAN", child);
    }
    //   </element>

    //   <element name="Othr" type="GenericAccountIdentification1"/>
    public GenericAccountIdentification1 getOthr() {
      return get(GenericAccountIdentification1.class, "Othr");
    }

    /**
     * Same pairing as fromIBAN, but under "Othr", which getOthr reads back.
     */
    public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 child) {
      return new AccountIdentification4Choice_C1("Othr", child);
    }
    //   </element>

    // Constructor taking no argument, typically used for parsing.
    public AccountIdentification4Choice_C1() {
    }

    /**
     * Tests only the namespace and local name and creates nothing, so the outer createChild can
     * decide whether to open a C1 wrapper. The names accepted here must match those in
     * C1.createChild, or a matched element would find no child to build.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("IBAN".equals(localName)) {
          return true;
        }
        if ("Othr".equals(localName)) {
          return true;
        }
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    /**
     * Both alternatives ask allowChild for slot 0 because they share one position in the choice.
     * setElement records the local name together with the new empty child and returns it so it can
     * be filled.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("IBAN".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new IBAN2007Identifier());
        }
        if ("Othr".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new GenericAccountIdentification1());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Runs the parser's mandatory check on slot 0, the single slot that both alternatives are
      // admitted into.
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Set by the one-argument constructor or by createChild during parsing; it stays null after the
   * no-argument constructor until a matching element arrives.
   */
  private AccountIdentification4Choice_C1 choice1;

  public AccountIdentification4Choice_C1 getChoice1() {
    return choice1;
  }

  public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  // Constructor taking no argument, typically used for parsing.
  public AccountIdentification4Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // For an <Othr> element in the parent namespace, matches returns true, allowChild(0) is asked,
    // and the new empty C1 is stored and returned. An element with any other name or namespace
    // yields null.
    if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new AccountIdentification4Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Calls printValue rather than printElement, so no extra tag is written for the C1 wrapper.
    // choice1 must be non-null here because it is dereferenced directly.
    choice1.printValue(ps);
  }
  //  </complexType>
}
