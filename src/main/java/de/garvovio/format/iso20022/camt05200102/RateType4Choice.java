/*
 * Holds exactly one of two alternatives, a PercentageRate under Pctg or a Max35Text under Othr,
 * inside the nested RateType4Choice_C1. During parsing, the outer createChild asks C1.matches
 * whether the incoming name belongs to the choice and, if so, creates the holder. The holder's own
 * createChild then stores the chosen child through setElement. Printing delegates entirely to the
 * holder.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RateType4Choice extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  /**
   * Carries an element name together with its element. These come from the fromPctg/fromOthr
   * factories or from createChild during parsing, and the typed getters read them back.
   */
  public static class RateType4Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected RateType4Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public PercentageRate getPctg()
    {
      return get(PercentageRate.class, "Pctg");
    }

    public static RateType4Choice_C1 fromPctg(PercentageRate pctg)
    {
      return new RateType4Choice_C1("Pctg", pctg);
    }

    public Max35Text getOthr()
    {
      return get(Max35Text.class, "Othr");
    }

    public static RateType4Choice_C1 fromOthr(Max35Text othr)
    {
      return new RateType4Choice_C1("Othr", othr);
    }

    public RateType4Choice_C1()
    {
    }

    /**
     * The names here must match those in createChild below; keep both in step when adding an
     * alternative.
     */
    static boolean matches(ElementParser parser, String uri,
        String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Pctg".equals(localName))
        {
          return true;
        }
        if ("Othr".equals(localName))
        {
          return true;
        }
      }
      return false;
    }

    @Override
    protected boolean isSubSequence()
    {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
        String localName, String newPrefix) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Both alternatives pass index 0 to allowChild because they fill the same slot; setElement
        // records which name was seen.
        if ("Pctg".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new PercentageRate());
        }
        if ("Othr".equals(localName) && parser.allowChild(0))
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

  private RateType4Choice_C1 choice1;

  public RateType4Choice_C1 getChoice1()
  {
    return choice1;
  }

  public RateType4Choice(RateType4Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public RateType4Choice()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String newPrefix) throws SAXException
  {
    if (RateType4Choice_C1.matches(parser, uri, localName)
        && parser.allowChild(0))
    {
      // Stores the new holder in choice1 and returns it for the parser to continue with; a name
      // outside the choice yields null.
      return choice1 = new RateType4Choice_C1();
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
    // choice1 must be set before printing. After the no-argument constructor with no parsing, it
    // is null and this call throws NullPointerException.
    choice1.printValue(ps);
  }
}
