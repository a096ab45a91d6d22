/*
 * Wraps an amount given as one of two alternatives, InstdAmt or EqvtAmt, held by the nested choice
 * object. During parsing, the outer createChild asks C1.matches whether the incoming name is one
 * of the alternatives, and if allowChild(0) agrees, it creates an empty C1. The inner createChild
 * then creates the content object for the matching name and passes it to setElement. printValue
 * delegates to the choice object, which is the only state the wrapper keeps.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountType4Choice
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private AmountType4Choice_C1 choice1;

  public static class AmountType4Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected AmountType4Choice_C1(String elementName, EbicsElement content)
    {
      super(elementName, content);
    }

    public ActiveOrHistoricCurrencyAndAmount getInstdAmt()
    {
      return get(ActiveOrHistoricCurrencyAndAmount.class, "InstdAmt");
    }

    /**
     * Tags the value with the name InstdAmt, the same name getInstdAmt passes to get.
     */
    public static AmountType4Choice_C1 fromInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
      return new AmountType4Choice_C1("InstdAmt", value);
    }

    public EquivalentAmount2 getEqvtAmt() {
      return get(EquivalentAmount2.class, "EqvtAmt");
    }

    public static AmountType4Choice_C1 fromEqvtAmt(EquivalentAmount2 value) {
      return new AmountType4Choice_C1("EqvtAmt", value);
    }

    public AmountType4Choice_C1() {
    }
    /**
     * Checks only the namespace and the name, without consulting allowChild; the outer createChild
     * adds that check before it opens the choice.
     */
    static boolean matches(ElementParser parser, String schemaNamespace, String elementName) { if (parser.isParentUri(schemaNamespace))
      {
        if ("InstdAmt".equals(elementName)) {
          return true;
        }

        if ("EqvtAmt".equals(elementName)) {
          return true;
        }

      }

      return false; }

    protected boolean isSubSequence()
    {
      return true;
    }

    protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException {
      if (parser.isParentUri(schemaNamespace)) {
        // Both alternatives ask allowChild for the same index 0, since either one fills the single
        // position. The name is passed to setElement together with the new object, and
        // setElement's result is returned.
        if (("InstdAmt".equals(elementName)) && (parser.allowChild(0))) {
          return setElement(elementName, new ActiveOrHistoricCurrencyAndAmount());
        }

        if (("EqvtAmt".equals(elementName)) && (parser.allowChild(0))) {
          return setElement(elementName, new EquivalentAmount2());
        }

      }

      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  public AmountType4Choice_C1 getChoice1()
  {
    return this.choice1;
  }

  /**
   * Lets a caller build the wrapper from a choice made with fromInstdAmt or fromEqvtAmt.
   */
  public AmountType4Choice(AmountType4Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public AmountType4Choice()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException {
    if ((AmountType4Choice_C1.matches(parser, schemaNamespace, elementName)) && (parser.allowChild(0))) {
      this.choice1 = new AmountType4Choice_C1();
      return this.choice1;
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  /**
   * choice1 must be set, by the constructor or by parsing, before printing; if it is null this
   * call throws NullPointerException.
   */
  protected void printValue(EbicsPrintStream ps) {
    this.choice1.printValue(ps);
  }
}
