/*
 * Wraps an amount that is exactly one of InstdAmt or EqvtAmt, using a nested choice holder. The
 * outer element opens the holder when the parser meets either name, and the holder creates the
 * concrete amount object and records it by name with setElement. Both levels call
 * checkLastMandatory(0) at close. Printing hands straight over to the holder, so the chosen amount
 * element is written without any wrapper from this class.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of equivalent or instructed amount.
 * <br/>
 * @see EbicsRootElement
 * @see ChoiceElement
 */
public class AmountType2Choice extends EbicsRootElement {
 private static final long serialVersionUID = 1L;

 /**
  * Choice type for Choice of {@link AmountType2Choice}.
  * */
 public static class AmountType2Choice_C1 extends ChoiceElement {
  private static final long serialVersionUID = 1L;
  /**
   * Called only by the two factories, which pair the amount object with the name its getter later
   * asks for.
   */
  protected AmountType2Choice_C1(String elementName, EbicsElement element) {
   super(elementName, element);
  }

  /**
   * The lookup is by class together with the name "InstdAmt", so it asks only for the entry stored
   * under that name.
   */
  public CurrencyAndAmount getInstdAmt() {
   return get(CurrencyAndAmount.class, "InstdAmt");
  }

  /**
   * Use this or fromEqvtAmt to build the holder in code, then pass it to the outer one-argument
   * constructor.
   */
  public static AmountType2Choice_C1 fromInstdAmt(CurrencyAndAmount instdAmt) {
   return new AmountType2Choice_C1("InstdAmt", instdAmt);
  }

  public EquivalentAmount getEqvtAmt() {
   return get(EquivalentAmount.class, "EqvtAmt");
  }

  public static AmountType2Choice_C1 fromEqvtAmt(EquivalentAmount eqvtAmt) {
   return new AmountType2Choice_C1("EqvtAmt", eqvtAmt);
  }

  /**
   * The parser uses this constructor through the outer createChild and leaves the content empty
   * until createChild below sets it.
   */
  public AmountType2Choice_C1() {}

  /**
   * Accepts the same two names as createChild but takes no slot; a new option must be added both
   * here and in createChild.
   */
  static boolean matches(ElementParser parser, String uri, String localName) {
   if(parser.isParentUri(uri)) {
    if ("InstdAmt".equals(localName)) return true;
    if ("EqvtAmt".equals(localName)) return true;
   }
   return false;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
   if(parser.isParentUri(uri)) {
    // Both options share slot 0, the single position of the choice.
    if ("InstdAmt".equals(localName) && parser.allowChild(0))
     return setElement(localName, new CurrencyAndAmount());
    if ("EqvtAmt".equals(localName) && parser.allowChild(0))
     return setElement(localName, new EquivalentAmount());
   }
   return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
   // Slot 0 is passed as the last mandatory slot when the holder closes.
   parser.checkLastMandatory(0);
  }

 }

 @Override
 public String name() { return "AmountType2Choice"; }

 @Override
 protected void addNamespaceDecls(EbicsPrintStream ps) {}

 private AmountType2Choice_C1 choice1;
 public AmountType2Choice_C1 getChoice1() { return choice1; }

 public AmountType2Choice(AmountType2Choice_C1 choice1) { this.choice1 = choice1;
 }

 public AmountType2Choice() {}

 @Override
 protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
  // Only an InstdAmt or EqvtAmt name in the parent namespace gets past matches and on to
  // allowChild(0).
  if(AmountType2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
   return choice1 = new AmountType2Choice_C1();
  return null;
 }

 @Override
 protected void endElement(ElementParser parser) throws SAXException {
  parser.checkLastMandatory(0);
 }

 @Override
 protected void printValue(EbicsPrintStream ps) {
  // choice1 must be set by parsing or by the constructor; if it is null this call throws
  // NullPointerException.
  choice1.printValue(ps);
 }
}
