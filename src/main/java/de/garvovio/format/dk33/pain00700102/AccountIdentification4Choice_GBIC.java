/*
 * Restricted form of the account identification choice whose only admitted alternative is an
 * IBAN2007Identifier under "IBAN". While parsing, the outer createChild uses C1.matches to decide
 * whether to store an empty C1 in choice1. C1.createChild then records the IBAN child by name. To
 * build one, call fromIBAN and pass the result to the public constructor; printing writes
 * choice1's content in place.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="GBIC.AccountIdentification4Choice">
public class AccountIdentification4Choice_GBIC extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Possible child elements.
  public static class AccountIdentification4Choice_GBIC_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    // Constructor for a 'named'-property.
    protected AccountIdentification4Choice_GBIC_C1(String name, EbicsElement child) {
      super(name, child);
    }

    //   <element name="IBAN" type="IBAN2007Identifier"/>
    public IBAN2007Identifier getIBAN() {
      return get(IBAN2007Identifier.class, "IBAN");
    }

    /**
     * The name "IBAN" given here is the key that getIBAN reads and the element name used for
     * output.
     */
    public static AccountIdentification4Choice_GBIC_C1 fromIBAN(IBAN2007Identifier child) {
      return new AccountIdentification4Choice_GBIC_C1("IBAN", child);
    }
    //   </element>

    // Constructor taking no argument, typically used for parsing.
    public AccountIdentification4Choice_GBIC_C1() {
    }

    /**
     * Accepts only "IBAN" in the parent namespace, so an <Othr> element is not recognised by this
     * variant. This check must agree with C1.createChild.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri) && "IBAN".equals(localName)) {
        return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      // Slot 0 is the only position, and setElement both records the child under its local name
      // and returns it for filling.
      if (parser.isParentUri(uri) && "IBAN".equals(localName) && parser.allowChild(0)) {
        return setElement(localName, new IBAN2007Identifier());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Null until set by the constructor or by createChild; printValue dereferences it without a
   * check.
   */
  private AccountIdentification4Choice_GBIC_C1 choice1;

  public AccountIdentification4Choice_GBIC_C1 getChoice1() {
    return choice1;
  }

  public AccountIdentification4Choice_GBIC(AccountIdentification4Choice_GBIC_C1 choice1) {
    this.choice1 = choice1;
  }

  // Constructor taking no argument, typically used for parsing.
  public AccountIdentification4Choice_GBIC() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // Only an IBAN element in the parent namespace opens the choice; any other element returns
    // null.
    if (AccountIdentification4Choice_GBIC_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new AccountIdentification4Choice_GBIC_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes the choice's content directly, without a wrapper tag of its own. This needs a
    // non-null choice1.
    choice1.printValue(ps);
  }
  //  </complexType>
}
