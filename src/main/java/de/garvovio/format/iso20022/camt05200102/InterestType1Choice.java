/*
 * Models an element whose content is one of two alternatives: Cd holding an InterestType1Code, or
 * Prtry holding a Max35Text. Parsing goes in two steps. First the outer createChild asks the
 * nested matches test about the child name and, on a match, creates and returns an empty holder.
 * Then the holder's own createChild builds and stores the typed element. printValue delegates to
 * the holder.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestType1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Keeps the selected alternative as a name and element pair. fromCd and fromPrtry build it for
   * writing, and the no-arg constructor leaves it empty for parsing.
   */
  public static class InterestType1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected InterestType1Choice_C1(
        String elementName,
        EbicsElement element)
    {
      super(elementName, element);
    }

    public InterestType1Code getCd()
    {
      return this.get(InterestType1Code.class, "Cd");
    }

    public static InterestType1Choice_C1 fromCd(
        InterestType1Code element)
    {
      return new InterestType1Choice_C1("Cd", element);
    }

    public Max35Text getPrtry()
    {
      return this.get(Max35Text.class, "Prtry");
    }

    public static InterestType1Choice_C1 fromPrtry(
        Max35Text element)
    {
      return new InterestType1Choice_C1("Prtry", element);
    }

    public InterestType1Choice_C1()
    {
      super();
    }

    /**
     * True only for Cd or Prtry in the parent's namespace, so the outer element creates a holder
     * for nothing else.
     */
    static boolean matches(
        ElementParser parser,
        String uri,
        String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName))
        {
          return true;
        }
        if ("Prtry".equals(localName))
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
     * Cd gets a code element whose value is checked when it ends, and Prtry gets text of 1 to 35
     * characters. Both pass index 0 to allowChild, so they count as one position.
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
        if ("Cd".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName, new InterestType1Code());
        }
        if ("Prtry".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName, new Max35Text());
        }
      }
      return null;
    }

    protected void endElement(
        ElementParser parser)
        throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Null until set by the constructor or by parsing; printValue dereferences it.
   */
  private InterestType1Choice_C1 choice1;

  public InterestType1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public InterestType1Choice(
      InterestType1Choice_C1 choice1)
  {
    super();

    this.choice1 = choice1;
  }

  public InterestType1Choice()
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
    // Example: a child Prtry in the parent's namespace yields a new holder stored in choice1,
    // while Rate yields null.
    if (InterestType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
    {
      return choice1 = new InterestType1Choice_C1();
    }
    return null;
  }

  protected void endElement(
      ElementParser parser)
      throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(
      EbicsPrintStream ps)
  {
    choice1.printValue(ps);
  }
}
