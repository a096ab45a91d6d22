/*
 * Wraps one account identification that is exactly one of IBAN, BBAN, UPIC or PrtryAcct. When the
 * parser meets any of those four names, the outer element creates a single nested choice holder.
 * The holder then creates the concrete child and records it with setElement under the element's
 * name. Both levels call checkLastMandatory(0) when they close. Printing delegates straight to the
 * holder's printValue, and addNamespaceDecls is empty, so no namespace declarations are written
 * here.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Unique and unambiguous identification of an account.
 * <br/>
 * @see EbicsRootElement
 * @see ChoiceElement
 */
public class AccountIdentification3Choice extends EbicsRootElement {
 private static final long serialVersionUID = 1L;

 /**
  * Choice type for Choice of {@link AccountIdentification3Choice}.
  * */
 public static class AccountIdentification3Choice_C1 extends ChoiceElement {
  private static final long serialVersionUID = 1L;
  /**
   * Used by the static factories below, each of which pairs an option element with the XML name
   * that its getter later asks for.
   */
  protected AccountIdentification3Choice_C1(String elementName, EbicsElement element) {
   super(elementName, element);
  }

  public IBANIdentifier getIBAN() {
   // Each getter looks up the stored element by its class together with its name, so the IBAN
   // getter only asks for the entry named "IBAN".
   return get(IBANIdentifier.class, "IBAN");
  }

  /**
   * The factories are the way to build a filled holder in code; the outer one-argument constructor
   * then takes the result.
   */
  public static AccountIdentification3Choice_C1 fromIBAN(IBANIdentifier iBAN) {
   return new AccountIdentification3Choice_C1("IBAN", iBAN);
  }

  public BBANIdentifier getBBAN() {
   return get(BBANIdentifier.class, "BBAN");
  }

  public static AccountIdentification3Choice_C1 fromBBAN(BBANIdentifier bBAN) {
   return new AccountIdentification3Choice_C1("BBAN", bBAN);
  }

  public UPICIdentifier getUPIC() {
   return get(UPICIdentifier.class, "UPIC");
  }

  public static AccountIdentification3Choice_C1 fromUPIC(UPICIdentifier uPIC) {
   return new AccountIdentification3Choice_C1("UPIC", uPIC);
  }

  public SimpleIdentificationInformation2 getPrtryAcct() {
   return get(SimpleIdentificationInformation2.class, "PrtryAcct");
  }

  public static AccountIdentification3Choice_C1 fromPrtryAcct(SimpleIdentificationInformation2 prtryAcct) {
   return new AccountIdentification3Choice_C1("PrtryAcct", prtryAcct);
  }

  /**
   * The parser uses this constructor through the outer createChild and leaves the content empty
   * until createChild below sets it.
   */
  public AccountIdentification3Choice_C1() {}

  /**
   * Uses the same namespace test and the same four names as createChild but takes no slot, so the
   * outer element can decide whether to open a holder. A new option must be added in both places.
   */
  static boolean matches(ElementParser parser, String uri, String localName) {
   if(parser.isParentUri(uri)) {
    if ("IBAN".equals(localName)) return true;
    if ("BBAN".equals(localName)) return true;
    if ("UPIC".equals(localName)) return true;
    if ("PrtryAcct".equals(localName)) return true;
   }
   return false;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
   if(parser.isParentUri(uri)) {
    // All four options use slot 0, the single position of this choice, so only the option named by
    // localName gets created.
    if ("IBAN".equals(localName) && parser.allowChild(0))
     return setElement(localName, new IBANIdentifier());
    if ("BBAN".equals(localName) && parser.allowChild(0))
     return setElement(localName, new BBANIdentifier());
    if ("UPIC".equals(localName) && parser.allowChild(0))
     return setElement(localName, new UPICIdentifier());
    if ("PrtryAcct".equals(localName) && parser.allowChild(0))
     return setElement(localName, new SimpleIdentificationInformation2());
   }
   return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
   // Slot 0 is the only slot and is passed as the last mandatory one when the holder closes.
   parser.checkLastMandatory(0);
  }

 }

 @Override
 public String name() { return "AccountIdentification3Choice"; }

 /**
  * Left empty, so this root adds no namespace declarations of its own when printed.
  */
 @Override
 protected void addNamespaceDecls(EbicsPrintStream ps) {}

 private AccountIdentification3Choice_C1 choice1;
 public AccountIdentification3Choice_C1 getChoice1() { return choice1; }

 public AccountIdentification3Choice(AccountIdentification3Choice_C1 choice1) { this.choice1 = choice1;
 }

 public AccountIdentification3Choice() {}

 @Override
 protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
  // matches is tested first, so allowChild(0) is only consulted for one of the four option names;
  // any other name yields null.
  if(AccountIdentification3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
   return choice1 = new AccountIdentification3Choice_C1();
  return null;
 }

 @Override
 protected void endElement(ElementParser parser) throws SAXException {
  parser.checkLastMandatory(0);
 }

 @Override
 protected void printValue(EbicsPrintStream ps) {
  // choice1 must already be set, either by parsing or by the one-argument constructor; if it is
  // null this call throws NullPointerException.
  choice1.printValue(ps);
 }
}
