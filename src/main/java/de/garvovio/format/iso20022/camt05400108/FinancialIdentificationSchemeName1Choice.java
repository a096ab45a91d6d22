/*
 * Models an XML element that holds exactly one of two children, Cd or Prtry. The outer class keeps
 * the selected alternative in a nested choice object: during parsing, createChild asks matches
 * whether the incoming tag is one of the alternatives, then creates an empty choice object, stores
 * it in choice1 and returns it, and that object's own createChild builds the actual child. For
 * output, printValue hands over to the stored choice.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Holds whichever alternative was chosen, recording the element together with its tag name.
   */
  public static class FinancialIdentificationSchemeName1Choice_C1
    extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public ExternalFinancialInstitutionIdentification1Code getCd()
    {
      return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
    }

    /**
     * Factory pairing the given code with the tag name "Cd", the same name getCd later passes to
     * get.
     */
    public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd)
    {
      return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
    {
      return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry);
    }


    public FinancialIdentificationSchemeName1Choice_C1()
    {
    }

    /**
     * Checks only the tag name in the parent's namespace; the outer createChild uses it to decide
     * whether to open a choice before any child is built.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName))
          return true;
        else if ("Prtry".equals(localName))
          return true;
      }
      return false;
    }

    @Override()
    protected boolean isSubSequence()
    {
      return true;
    }

    @Override()
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Both alternatives use child slot 0, since only one of them may appear; endElement then
        // checks that same slot.
        if ("Cd".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
        else if ("Prtry".equals(localName) && parser.allowChild(0))
          return setElement(localName, new Max35Text());
      }
      return null;
    }

    @Override()
    protected void endElement(ElementParser parser)
      throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private FinancialIdentificationSchemeName1Choice_C1 choice1;

  public FinancialIdentificationSchemeName1Choice_C1 getChoice1()
  {
    return choice1;
  }

  /**
   * Builds the element directly from a choice made with fromCd or fromPrtry; printValue needs
   * choice1 set this way or by parsing.
   */
  public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public FinancialIdentificationSchemeName1Choice()
  {
  }


  @Override()
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return (choice1 = new FinancialIdentificationSchemeName1Choice_C1());
    else
      return null;
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  @Override()
  protected void printValue(EbicsPrintStream ps)
  {
    choice1.printValue(ps);
  }
}
