/*
 * Models a choice between a coded value (Cd) and free text (Prtry) for a credit line type. The
 * outer class holds one CreditLineType1Choice_C1. While parsing, the outer createChild uses the
 * static matches test to open that holder when a Cd or Prtry child arrives. The holder's own
 * createChild then makes the chosen element and registers it under its name through setElement.
 * Instances built in code use fromCd or fromPrtry instead, and printing is delegated to the
 * holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditLineType1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  public static class CreditLineType1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected CreditLineType1Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    /**
     * Fetches the element registered under the name Cd from the base class, typed as the expected
     * class.
     */
    public ExternalCreditLineType1Code getCd()
    {
      return get(ExternalCreditLineType1Code.class, "Cd");
    }

    public static CreditLineType1Choice_C1 fromCd(ExternalCreditLineType1Code cd)
    {
      return new CreditLineType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    public static CreditLineType1Choice_C1 fromPrtry(Max35Text prtry)
    {
      return new CreditLineType1Choice_C1("Prtry", prtry);
    }

    public CreditLineType1Choice_C1()
    {
      super();
    }
    
    /**
     * Lists the same names that createChild accepts below. If a name were accepted here but not
     * there, a holder would be opened in which no child gets created.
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
    
    protected boolean isSubSequence()
    {
      return true;
    }
    
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ExternalCreditLineType1Code());
        if ("Prtry".equals(localName) && parser.allowChild(0))
          return setElement(localName, new Max35Text());
      }
      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private CreditLineType1Choice_C1 choice1;

  public CreditLineType1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public CreditLineType1Choice(CreditLineType1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }
  
  public CreditLineType1Choice()
  {
    super();
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if (CreditLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice1 = new CreditLineType1Choice_C1();
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    // The no-arg constructor leaves choice1 null until parsing sets it, so it must be set before
    // printing, or this call throws NullPointerException.
    choice1.printValue(ps);
  }
}
