/*
 * Wraps a choice between two alternatives, Cd and Prtry, held in a nested ChoiceElement group.
 * While parsing, the outer createChild uses the static matches test to spot either tag and returns
 * a fresh group. That group's own createChild then builds the Cd or Prtry element and records it
 * under its tag name via setElement. For building by hand, fromCd or fromPrtry produce a group
 * that the one-argument constructor accepts. Printing is delegated entirely to the group.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO20022 Element "FinancialIdentificationSchemeName1Choice"
 *
 */
public class FinancialIdentificationSchemeName1Choice
    extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Stores one named alternative through ChoiceElement. The name passed with the element is the
   * same string that getCd and getPrtry hand to get when reading it back.
   */
  public static class FinancialIdentificationSchemeName1Choice_C1
      extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected FinancialIdentificationSchemeName1Choice_C1(String name, EbicsElement element)
    {
      super(name, element);
    }

    /**
     * Direkter Zugriff auf das Objekt fuer das Feld "Cd"
     * @return Objekt Feld "Cd"
     */
    public ExternalFinancialInstitutionIdentification1Code getCd()
    {
      return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
    }

    /**
     * Moeglichkeit fuer den Zugriff auf "Cd" mit direkter Wertuebergabe
     * @param v - Wert fuer Feld "Cd"
     * @return Choice Gruppe mit dem eingesetzten Wert "v"
     */
    public static FinancialIdentificationSchemeName1Choice_C1 fromCd(
        ExternalFinancialInstitutionIdentification1Code v)
    {
      return new FinancialIdentificationSchemeName1Choice_C1("Cd", v);
    }

    /**
     * Direkter Zugriff auf das Objekt fuer das Feld "Prtry"
     * @return Objekt Feld "Prtry"
     */
    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    /**
     * Moeglichkeit fuer den Zugriff auf "Prtry" mit direkter Wertuebergabe
     * @param v - Wert fuer Feld "Prtry"
     * @return Choice Gruppe mit dem eingesetzten Wert "v"
     */
    public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(
        Max35Text v)
    {
      return new FinancialIdentificationSchemeName1Choice_C1("Prtry", v);
    }

    public FinancialIdentificationSchemeName1Choice_C1()
    {
      super();
    }

    /**
     * Tests only the namespace and the tag name, not allowChild; the outer createChild performs
     * that check after calling this. It uses the same isParentUri test as the group's createChild,
     * so both agree on which tags belong to the group.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if(parser.isParentUri(uri))
      {
        if("Cd".equals(localName))
        {
          return true;
        }
        else if("Prtry".equals(localName))
        {
          return true;
        }
      }
      return false;
    }

    /**
     * Returns true for this group. The outer createChild hands back this group object rather than
     * the Cd or Prtry element itself.
     */
    @Override
    protected boolean isSubSequence()
    {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String n)
        throws SAXException
    {
      if(parser.isParentUri(uri))
      {
        // Both alternatives test allowChild with the same argument 0. setElement both records the
        // tag name and supplies the return value, so the new element goes back to the caller to be
        // filled.
        if("Cd".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
        }
        else if("Prtry".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
      // Passes 0, the index both alternatives are created under, to checkLastMandatory when the
      // group closes.
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Set by the constructor or by createChild. printValue dereferences it directly, so an instance
   * made with the no-argument constructor must be parsed into before it is printed.
   */
  private FinancialIdentificationSchemeName1Choice_C1 choice1;

  public FinancialIdentificationSchemeName1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1)
  {
    super();
    this.choice1 = choice1;
  }

  public FinancialIdentificationSchemeName1Choice()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String n)
      throws SAXException
  {
    // The tag name alone, checked through matches, decides whether a new group is started;
    // allowChild(0) then has to agree. Any other tag returns null.
    if(FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)
        && parser.allowChild(0))
    {
      return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser)
      throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // No tag of its own is written at this level; the output is whatever the group's printValue
    // produces.
    choice1.printValue(ps);
  }

}
