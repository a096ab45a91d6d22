/*
 * Models an element whose content is one of five alternatives, FrAmt, ToAmt, FrToAmt, EQAmt or
 * NEQAmt, held in a nested choice class. Parsing goes in two steps. First the outer createChild
 * asks the nested matches test about a child name and, on a match, creates and returns an empty
 * holder. Then the holder's own createChild builds the typed element and stores it under its name.
 * For writing, a holder is built with a from method and passed to the constructor, and printValue
 * delegates to it.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRangeChoice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Stores the chosen alternative as a name and element pair in ChoiceElement; the getters look it
   * up by name and type.
   */
  public static class ImpliedCurrencyAmountRangeChoice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected ImpliedCurrencyAmountRangeChoice_C1(
        String elementName,
        EbicsElement element)
    {
      super(elementName, element);
    }

    public AmountRangeBoundary1 getFrAmt()
    {
      return this.get(AmountRangeBoundary1.class, "FrAmt");
    }

    /**
     * FrAmt and ToAmt both wrap an AmountRangeBoundary1, so only the name passed here tells the
     * two alternatives apart.
     */
    public static ImpliedCurrencyAmountRangeChoice_C1 fromFrAmt(
        AmountRangeBoundary1 element)
    {
      return new ImpliedCurrencyAmountRangeChoice_C1("FrAmt", element);
    }

    public AmountRangeBoundary1 getToAmt()
    {
      return this.get(AmountRangeBoundary1.class, "ToAmt");
    }

    public static ImpliedCurrencyAmountRangeChoice_C1 fromToAmt(
        AmountRangeBoundary1 element)
    {
      return new ImpliedCurrencyAmountRangeChoice_C1("ToAmt", element);
    }

    public FromToAmountRange getFrToAmt()
    {
      return this.get(FromToAmountRange.class, "FrToAmt");
    }

    public static ImpliedCurrencyAmountRangeChoice_C1 fromFrToAmt(
        FromToAmountRange element)
    {
      return new ImpliedCurrencyAmountRangeChoice_C1("FrToAmt", element);
    }

    public ImpliedCurrencyAndAmount getEQAmt()
    {
      return this.get(ImpliedCurrencyAndAmount.class, "EQAmt");
    }

    /**
     * EQAmt and NEQAmt likewise share ImpliedCurrencyAndAmount and differ only in the name.
     */
    public static ImpliedCurrencyAmountRangeChoice_C1 fromEQAmt(
        ImpliedCurrencyAndAmount element)
    {
      return new ImpliedCurrencyAmountRangeChoice_C1("EQAmt", element);
    }

    public ImpliedCurrencyAndAmount getNEQAmt()
    {
      return this.get(ImpliedCurrencyAndAmount.class, "NEQAmt");
    }

    public static ImpliedCurrencyAmountRangeChoice_C1 fromNEQAmt(
        ImpliedCurrencyAndAmount element)
    {
      return new ImpliedCurrencyAmountRangeChoice_C1("NEQAmt", element);
    }

    public ImpliedCurrencyAmountRangeChoice_C1()
    {
      super();
    }

    /**
     * True only for the five names in the parent's namespace; any other name, or one of the five
     * in a foreign namespace, gives false.
     */
    static boolean matches(
        ElementParser parser,
        String uri,
        String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("FrAmt".equals(localName))
        {
          return true;
        }
        if ("ToAmt".equals(localName))
        {
          return true;
        }
        if ("FrToAmt".equals(localName))
        {
          return true;
        }
        if ("EQAmt".equals(localName))
        {
          return true;
        }
        if ("NEQAmt".equals(localName))
        {
          return true;
        }
      }
      return false;
    }

    protected boolean isSubSequence()
    {
      return true;
    }

    /**
     * Builds the element type that belongs to the name and records it with setElement. All five
     * branches pass the same index 0 to allowChild, so they are admitted as one position.
     * Unmatched names return null.
     */
    protected EbicsElement createChild(
        ElementParser parser,
        String uri,
        String localName,
        String qName)
        throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        if ("FrAmt".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName,
                                 new AmountRangeBoundary1());
        }
        if ("ToAmt".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName,
                                 new AmountRangeBoundary1());
        }
        if ("FrToAmt".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName, new FromToAmountRange());
        }
        if ("EQAmt".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName,
                                 new ImpliedCurrencyAndAmount());
        }
        if ("NEQAmt".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName,
                                 new ImpliedCurrencyAndAmount());
        }
      }
      return null;
    }

    /**
     * Checks index 0, the position every alternative was admitted under, when the holder ends.
     */
    protected void endElement(
        ElementParser parser)
        throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Null after the no-arg constructor until a matching child is parsed; printValue dereferences
   * it, so it must be set first.
   */
  private ImpliedCurrencyAmountRangeChoice_C1 choice1;

  public ImpliedCurrencyAmountRangeChoice_C1 getChoice1()
  {
    return choice1;
  }

  public ImpliedCurrencyAmountRangeChoice(
      ImpliedCurrencyAmountRangeChoice_C1 choice1)
  {
    super();

    this.choice1 = choice1;
  }

  public ImpliedCurrencyAmountRangeChoice()
  {
    super();
  }

  protected EbicsElement createChild(
      ElementParser parser,
      String uri,
      String localName,
      String qName)
      throws SAXException
  {
    // Example: a child EQAmt in the parent's namespace creates a holder, while Amt, or EQAmt in
    // another namespace, gets null.
    if (ImpliedCurrencyAmountRangeChoice_C1.matches(parser, uri, localName)
        && parser.allowChild(0))
    {
      // If allowChild admits a second match, this assignment replaces the earlier holder.
      return choice1 = new ImpliedCurrencyAmountRangeChoice_C1();
    }
    return null;
  }

  protected void endElement(
      ElementParser parser)
      throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  /**
   * Writes only what the held choice prints, with no output of this element's own.
   */
  protected void printValue(
      EbicsPrintStream ps)
  {
    choice1.printValue(ps);
  }
}
