/*
 * Holds a creditor reference type: a mandatory choice between a DocumentType3Code under Cd and a
 * Max35Text under Prtry, followed by an optional Issr. The outer createChild handles Issr itself.
 * For Cd or Prtry it creates a CreditorReferenceType1_C1, whose own createChild stores the chosen
 * element through setElement. Programs build the choice with fromCd or fromPrtry and pass it to
 * the constructor, and printValue writes the chosen element and then Issr.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * CreditorReferenceType1
 * Specifies the type of creditor reference.
 */
public class CreditorReferenceType1
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Keeps the chosen element together with its name, Cd or Prtry; getCd and getPrtry query
   * ChoiceElement.get with the same names the factories use.
   */
  public static class CreditorReferenceType1_C1
    extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected CreditorReferenceType1_C1(final String elementName,
      final EbicsElement element)
    {
      super(elementName, element);
    }

    public DocumentType3Code getCd()
    {
      return get(DocumentType3Code.class, "Cd");
    }

    public static CreditorReferenceType1_C1 fromCd(
        final DocumentType3Code cd)
    {
      return new CreditorReferenceType1_C1("Cd", cd);
    }

    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    public static CreditorReferenceType1_C1 fromPrtry(
        final Max35Text prtry)
    {
      return new CreditorReferenceType1_C1("Prtry", prtry);
    }

    public CreditorReferenceType1_C1()
    {
      // nothing
    }

    /**
     * Lets the outer createChild decide, before any choice object exists, whether a child begins
     * the choice; only Cd or Prtry in the parent's namespace qualify.
     */
    static boolean matches(final ElementParser parser, final String uri,
      final String localName)
    {
      if ( parser.isParentUri(uri) )
      {
        if ( "Cd".equals(localName) )
        {
          return true;
        }
        if ( "Prtry".equals(localName) )
        {
          return true;
        }
      }
      return false;
    }

    @Override
    protected boolean isSubSequence()
    {
      /* subsequence for choice element */
      return true;
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser,
      final String uri, final String localName, final String name)
      throws SAXException
    {
      if ( !parser.isParentUri(uri) )
      {
        return null;
      }
      // Both alternatives ask for slot 0, because they fill the same single position in the
      // sequence.
      if ( "Cd".equals(localName) && parser.allowChild(0) )
      {
        return setElement(localName, new DocumentType3Code());
      }
      if ( "Prtry".equals(localName) && parser.allowChild(0) )
      {
        return setElement(localName, new Max35Text());
      }
      return null;
    }

    @Override
    protected void endElement(final ElementParser parser)
      throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private CreditorReferenceType1_C1 choice1; /* 0 (M): CreditorReferenceType1_C1 */

  public CreditorReferenceType1_C1 getChoice1()
  {
    return choice1;
  }

  private Max35Text issr; /* 1 (O): Max35Text */

  public Max35Text getIssr()
  {
    return issr;
  }

  public void setIssr(final Max35Text issr)
  {
    this.issr = issr;
  }

  public CreditorReferenceType1(final CreditorReferenceType1_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public CreditorReferenceType1()
  {
    // nothing
  }

  @Override
  protected EbicsElement createChild(final ElementParser parser,
    final String uri, final String localName, final String name)
    throws SAXException
  {
    // Issr is slot 1, after the choice at slot 0.
    if ( parser.isParentUri(uri) && "Issr".equals(localName)
         && parser.allowChild(1) )
    {
      return this.issr = new Max35Text();
    }
    // The empty choice object, not a Cd or Prtry element, is what this branch stores in choice1
    // and returns.
    if ( CreditorReferenceType1_C1.matches(parser, uri, localName)
         && parser.allowChild(0) )
    {
      return this.choice1 = new CreditorReferenceType1_C1();
    }
    return null;
  }

  @Override
  protected void endElement(final ElementParser parser)
    throws SAXException
  {
    // Slot 0, the choice, is the only mandatory slot.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(final EbicsPrintStream ps)
  {
    // choice1 must be non-null here, since it is dereferenced directly. Its printValue is called
    // instead of printElement with a name because the choice has no element name of its own.
    this.choice1.printValue(ps);
    ps.printElement(null, "Issr", this.issr);
  }
}
