/*
 * Models an account type given as exactly one of two alternatives: an external code under "Cd" or
 * proprietary text under "Prtry". While parsing, the outer createChild uses the nested class's
 * matches to recognise either tag and creates an empty choice object. That object then receives
 * the tag in its own createChild and stores the concrete child under the tag name. printValue
 * delegates entirely to that stored choice.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2Choice
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Stays null after the no-arg constructor until parsing or the other constructor supplies it.
   */
  private CashAccountType2Choice_C1 choice1;

  /**
   * The from methods build a filled choice for writing; each getter asks get for its own class and
   * name.
   */
  public static class CashAccountType2Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected CashAccountType2Choice_C1(String elementName, EbicsElement content)
    {
      super(elementName, content);
    }

    public ExternalCashAccountType1Code getCd()
    {
      return get(ExternalCashAccountType1Code.class, "Cd");
    }

    public static CashAccountType2Choice_C1 fromCd(ExternalCashAccountType1Code value) {
      return new CashAccountType2Choice_C1("Cd", value);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static CashAccountType2Choice_C1 fromPrtry(Max35Text value) {
      return new CashAccountType2Choice_C1("Prtry", value);
    }

    public CashAccountType2Choice_C1() {
    }
    /**
     * elementName plays the role that localName plays in the other types. Only the namespace and
     * the two names are tested, and nothing is created here.
     */
    static boolean matches(ElementParser parser, String schemaNamespace, String elementName) { if (parser.isParentUri(schemaNamespace))
      {
        if ("Cd".equals(elementName)) {
          return true;
        }

        if ("Prtry".equals(elementName)) {
          return true;
        }

      }

      return false; }

    protected boolean isSubSequence()
    {
      return true;
    }

    /**
     * Both alternatives pass index 0 to allowChild, since they compete for the one slot. A "Prtry"
     * tag is stored as Max35Text and a "Cd" tag as ExternalCashAccountType1Code.
     */
    protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException {
      if (parser.isParentUri(schemaNamespace)) {
        if (("Cd".equals(elementName)) && (parser.allowChild(0))) {
          return setElement(elementName, new ExternalCashAccountType1Code());
        }

        if (("Prtry".equals(elementName)) && (parser.allowChild(0))) {
          return setElement(elementName, new Max35Text());
        }

      }

      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  public CashAccountType2Choice_C1 getChoice1()
  {
    return this.choice1;
  }

  public CashAccountType2Choice(CashAccountType2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public CashAccountType2Choice()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException {
    // The choice object is created empty here. The same tag is then handed to its createChild,
    // which stores the actual child.
    if ((CashAccountType2Choice_C1.matches(parser, schemaNamespace, elementName)) && (parser.allowChild(0))) {
      this.choice1 = new CashAccountType2Choice_C1();
      return this.choice1;
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    // choice1 is dereferenced directly, so it must be non-null before printing.
    this.choice1.printValue(ps);
  }
}
