/*
 * Holds a discount amount type that is either a code under the Cd tag or free text under the Prtry
 * tag. The outer element owns one inner choice wrapper. During parsing it creates the wrapper on a
 * Cd or Prtry start tag, and the wrapper then builds an ExternalDiscountAmountType1Code or a
 * Max35Text and stores it under that tag name. Printing is handed to the wrapper, so one must be
 * present first.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Keeps the chosen child together with its tag name in the base choice class. fromCd and
   * fromPrtry build a wrapper that already holds one alternative, and each getter asks for its own
   * tag name and type.
   */
  public static class DiscountAmountType1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    /** @return Can return null. */
    public ExternalDiscountAmountType1Code getCd()
    {
      return get(ExternalDiscountAmountType1Code.class, "Cd");
    }

    public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code cd)
    {
      return new DiscountAmountType1Choice_C1("Cd", cd);
    }

    /** @return Can return null. */
    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text prtry)
    {
      return new DiscountAmountType1Choice_C1("Prtry", prtry);
    }

    public DiscountAmountType1Choice_C1()
    {
      super();
    }

    /**
     * Tests only the namespace and the tag name, not any child index; the outer createChild adds
     * its own allowChild check.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence()
    {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
        String name) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Cd and Prtry both use index 0 because they are alternatives for one slot.
        if ("Cd".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new ExternalDiscountAmountType1Code());
        }
        if ("Prtry".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  /**
   * @return Can return null. 
   */
  public DiscountAmountType1Choice_C1 getChoice1()
  {
    return choice1;
  }

  private DiscountAmountType1Choice_C1 choice1;

  public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public DiscountAmountType1Choice()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
    {
      return choice1 = new DiscountAmountType1Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // A null choice1 here throws a NullPointerException, so build the element with the
    // one-argument constructor or parse it first.
    choice1.printValue(ps);
  }
}
