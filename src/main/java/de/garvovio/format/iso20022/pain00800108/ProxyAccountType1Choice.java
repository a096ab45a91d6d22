/*
 * Models a choice of proxy account type, given either as a Cd code or as a Prtry text of up to 35
 * characters. When a Cd or Prtry tag arrives, the outer createChild opens a single
 * ProxyAccountType1Choice_C1 wrapper. The wrapper then stores the actual alternative under its
 * element name through setElement and can return it through the matching getter. Output goes
 * straight through the wrapper's printValue without a tag for the wrapper. Manual construction
 * combines a fromCd or fromPrtry result with the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountType1Choice extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  public static class ProxyAccountType1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    /**
     * Protected, so outside callers use the factories, which keep the element name consistent with
     * the alternative's type.
     */
    protected ProxyAccountType1Choice_C1(String aElementName, EbicsElement aAlternative) 
    {
      super(aElementName, aAlternative);
    }
    public ExternalProxyAccountType1Code getCd()
    {
      return get(ExternalProxyAccountType1Code.class, "Cd");
    }
    public static ProxyAccountType1Choice_C1 fromCd(ExternalProxyAccountType1Code aElement)
    {
      return new ProxyAccountType1Choice_C1("Cd", aElement);
    }
    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }
    public static ProxyAccountType1Choice_C1 fromPrtry(Max35Text aElement)
    {
      return new ProxyAccountType1Choice_C1("Prtry", aElement);
    }

  
    public ProxyAccountType1Choice_C1()
    {
    }
    /**
     * A pure namespace-and-name test with no parser state, so the outer class can call it before
     * it asks the parser about position.
     */
    static boolean matches(ElementParser aParser, String uri, String localName)
    {
      if(aParser.isParentUri(uri))
      {
        if("Cd".equals(localName))
        {
          return true;
        }
        if("Prtry".equals(localName))
        {
          return true;
        }
      }
      return false;
    }
    /**
     * Tells the ChoiceElement base that this wrapper is a sub-sequence, not a tagged element; this
     * is consistent with the outer class printing it without a tag of its own.
     */
    @Override
    protected boolean isSubSequence() 
    {
      return true;
    }
    @Override
    protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
    {
      if(aParser.isParentUri(uri))
      {
        if("Cd".equals(localName)&&aParser.allowChild(0))
        {
          return setElement(localName, new ExternalProxyAccountType1Code());
        }
        if("Prtry".equals(localName)&&aParser.allowChild(0))
        {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }
    @Override
    protected void endElement(ElementParser aParser) throws SAXException
    {
      aParser.checkLastMandatory(0);
    }

 
  }

  private ProxyAccountType1Choice_C1 choice1;
  public ProxyAccountType1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public ProxyAccountType1Choice(ProxyAccountType1Choice_C1 aChoice1)
  {
    choice1=aChoice1;
  }
  public ProxyAccountType1Choice()
  {
  }

  /**
   * A null return leaves unknown tags unhandled here; a match replaces choice1 with a fresh, empty
   * wrapper.
   */
  @Override
  protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
  {
    if(ProxyAccountType1Choice_C1.matches(aParser, uri, localName)&&aParser.allowChild(0))
    {
      choice1=new ProxyAccountType1Choice_C1();
      return choice1;
    }
    return null;
  }
  @Override
  protected void endElement(ElementParser aParser) throws SAXException
  {
    aParser.checkLastMandatory(0);
  }

  /**
   * choice1 must be set first; an instance from the no-argument constructor that was never parsed
   * dereferences null here.
   */
  @Override
  protected void printValue(EbicsPrintStream aPs)
  {
    choice1.printValue(aPs);
  }

}
