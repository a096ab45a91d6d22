/*
 * Models a choice between a coded and a proprietary referred-document type. The outer element
 * holds one ReferredDocumentType1Choice_C1, which keeps the chosen alternative together with its
 * tag name through ChoiceElement. Callers build the holder with fromCd or fromPrtry; the parser
 * instead creates it empty and fills it through the holder's own createChild. printValue hands the
 * holder to printValue directly rather than through printElement, so no wrapper tag name is
 * written for it.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of Referred Document Type.
 */
public class ReferredDocumentType1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Set only by the one-argument constructor or during parsing; printValue dereferences it, so it
   * must be set before printing.
   */
  private ReferredDocumentType1Choice_C1 choice1;
  /**
   * Choice 1.
   */
  public static class ReferredDocumentType1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;
    protected ReferredDocumentType1Choice_C1(String elementName, EbicsElement value)
    {
      super(elementName, value);
    }
    /**
     * Cd.
     */
    public DocumentType5Code getCd()
    {
      return get(DocumentType5Code.class, "Cd");
    }
    /**
     * Stores the tag name "Cd" with the value, which is the name getCd asks get for.
     */
    public static ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code value)
    {
      return new ReferredDocumentType1Choice_C1("Cd", value);
    }
    /**
     * Prtry.
     */
    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }
    public static ReferredDocumentType1Choice_C1 fromPrtry(Max35Text value)
    {
      return new ReferredDocumentType1Choice_C1("Prtry", value);
    }
    public ReferredDocumentType1Choice_C1()
    {
      super();
    }
    /**
     * Called by the outer createChild before any holder exists, so it only checks the namespace
     * and the tag name; either Cd or Prtry selects this choice.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName))
          return true;
        if ("Prtry".equals(localName))
          return true;
      }
      return false;
    }
    @Override
    protected boolean isSubSequence()
    {
      return true;
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Both alternatives ask allowChild for slot 0, because they are two options for one slot.
        // setElement records the tag name with the new object and returns it to the parser to
        // fill.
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
      // Hands slot 0, the only slot this choice uses, to the parser's mandatory check when the
      // element closes.
      parser.checkLastMandatory(0);
    }
  }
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
    super();
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // The Cd or Prtry tag itself triggers creating the holder, as matches tests; no separate
    // wrapper tag is looked for.
    if (ReferredDocumentType1Choice_C1.matches(parser, uri, localName))
    {
      if (parser.allowChild(0))
      {
        return choice1 = new ReferredDocumentType1Choice_C1();
      }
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
    choice1.printValue(ps);
  }
}
