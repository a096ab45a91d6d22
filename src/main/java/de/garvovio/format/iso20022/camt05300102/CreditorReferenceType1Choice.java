/*
 * Models a choice between a DocumentType3Code Cd and a Max35Text Prtry, wrapped in the nested
 * choice class. When a child named Cd or Prtry starts, the outer createChild checks the name with
 * the static matches test and creates an empty choice1. That object's own createChild then builds
 * the actual child and records it under its name through setElement. Printing is handed to
 * choice1.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Holds whichever alternative was chosen together with its element name. fromCd and fromPrtry
   * wrap a value directly, and getCd or getPrtry read it back through get with the matching class
   * and name.
   */
  static public class CreditorReferenceType1Choice_C1
    extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public DocumentType3Code getCd()
    {
      return get(DocumentType3Code.class, "Cd");
    }

    public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd)
    {
      return new CreditorReferenceType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry)
    {
      return new CreditorReferenceType1Choice_C1("Prtry", prtry);
    }

    public CreditorReferenceType1Choice_C1()
    {
    }

    /**
     * Static, so the outer class can test a name without building this object first. It must list
     * the same names, Cd and Prtry, as createChild below.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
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

    @Override
    protected boolean isSubSequence()
    {
      return true;
    }

    /**
     * Both alternatives pass 0 to allowChild, so Cd and Prtry share one position.
     */
    protected EbicsElement createChild(
      ElementParser parser,
      String uri,
      String localName,
      String name)
      throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new DocumentType3Code());
        }
        if ("Prtry".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private CreditorReferenceType1Choice_C1 choice1;

  public CreditorReferenceType1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public CreditorReferenceType1Choice()
  {
  }

  protected EbicsElement createChild(
    ElementParser parser,
    String uri,
    String localName,
    String name)
    throws SAXException
  {
    if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
    {
      return choice1 = new CreditorReferenceType1Choice_C1();
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  /**
   * choice1 must be set by the constructor or by parsing before this runs, or the call throws
   * NullPointerException. No element named for choice1 itself is written here.
   */
  protected void printValue(EbicsPrintStream ps)
  {
    choice1.printValue(ps);
  }
}
