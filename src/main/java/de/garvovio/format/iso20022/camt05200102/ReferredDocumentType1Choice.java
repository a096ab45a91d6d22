/*
 * Holds one of two alternatives, a DocumentType5Code under Cd or a Max35Text under Prtry, in the
 * nested ReferredDocumentType1Choice_C1. The outer element creates that holder when matches
 * accepts the incoming name, and the holder stores the actual child via setElement. Callers build
 * a value with fromCd or fromPrtry and pass it to the one-argument constructor. printValue
 * forwards to the holder without adding output of its own.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  /**
   * The element name passed to the ChoiceElement constructor is what the typed getters look up, so
   * getCd and getPrtry each read the alternative stored under their own name.
   */
  public static class ReferredDocumentType1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected ReferredDocumentType1Choice_C1(String elementName,
        EbicsElement element)
    {
      super(elementName, element);
    }

    public DocumentType5Code getCd()
    {
      return get(DocumentType5Code.class, "Cd");
    }

    public static ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code cd)
    {
      return new ReferredDocumentType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    public static ReferredDocumentType1Choice_C1 fromPrtry(Max35Text prtry)
    {
      return new ReferredDocumentType1Choice_C1("Prtry", prtry);
    }

    public ReferredDocumentType1Choice_C1()
    {
    }

    /**
     * Accepts Cd or Prtry only within the parent's namespace. This list duplicates the names
     * checked in createChild, and the two must change together.
     */
    static boolean matches(ElementParser parser, String uri,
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
        // Cd and Prtry share index 0 in allowChild because they are alternatives for a single
        // position.
        if ("Cd".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new DocumentType5Code());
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
      // Checks index 0 on close, the same index both alternatives use when they are created.
      parser.checkLastMandatory(0);
    }
  }

  private ReferredDocumentType1Choice_C1 choice1;

  public ReferredDocumentType1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public ReferredDocumentType1Choice(ReferredDocumentType1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public ReferredDocumentType1Choice()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String newPrefix) throws SAXException
  {
    if (ReferredDocumentType1Choice_C1.matches(parser,
        uri, localName)
        && parser.allowChild(0))
    {
      // The holder starts empty and is returned for the parser to fill; names that matches rejects
      // give null.
      return choice1 = new ReferredDocumentType1Choice_C1();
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
    // Throws NullPointerException if choice1 was never set, either by the constructor or by
    // parsing.
    choice1.printValue(ps);
  }
}
