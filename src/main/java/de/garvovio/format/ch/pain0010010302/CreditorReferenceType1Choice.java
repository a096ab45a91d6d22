/*
 * Wraps an either-or between a document type code under Cd and a proprietary text under Prtry. The
 * outer element uses the static matches test to see whether an incoming element belongs to the
 * choice, then creates the inner choice object. The inner object stores whichever alternative
 * arrives, under its element name. Printing delegates straight to the inner object, so the
 * alternative appears directly inside this element. The from factories build the inner object in
 * code.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  // xs:choice
  public static class CreditorReferenceType1Choice_C1 extends ChoiceElement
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
    
    /**
     * Builds the choice in code by storing the code under the name Cd, just as parsing would.
     */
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
      super();
    }
    
    /**
     * The outer createChild calls this before the inner object exists, so it tests only namespace
     * and name, leaving the slot checks to the inner createChild.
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
    
    @Override
    protected boolean isSubSequence()
    {
      return true;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Both alternatives pass slot 0 because they fill the same single position of the choice.
        if ("Cd".equals(localName) && parser.allowChild(0))
          return setElement(localName, new DocumentType3Code());
        else if ("Prtry".equals(localName) && parser.allowChild(0))
          return setElement(localName, new Max35Text());
      }
      
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      // Index 0 is the one slot the two alternatives share.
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
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    // The name test comes first, so because && short-circuits, allowChild is consulted only for Cd
    // or Prtry.
    if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return this.choice1 = new CreditorReferenceType1Choice_C1();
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
    // choice1 must be set, or this throws NullPointerException. Its alternative is printed with no
    // wrapper element of its own.
    this.choice1.printValue(ps);
  }
}
