/*
 * Models a choice whose content is either a Cd code or a Prtry text of up to 35 characters. During
 * parsing, the outer createChild uses the nested class's matches to recognise either child. It
 * then opens a single C1 wrapper, and the wrapper records the concrete alternative under its
 * element name through setElement. For output, the outer printValue calls the wrapper's printValue
 * directly, so no tag of its own is written for the wrapper. Built by hand, an instance takes a
 * wrapper from fromCd or fromPrtry through the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    /**
     * Protected, so callers outside the package and its subclasses go through fromCd or fromPrtry,
     * which tie the element name to the alternative's type.
     */
    protected PersonIdentificationSchemeName1Choice_C1(String aElementName, EbicsElement aAlternative) 
    {
      super(aElementName, aAlternative);
    }
    public ExternalPersonIdentification1Code getCd()
    {
      return get(ExternalPersonIdentification1Code.class, "Cd");
    }
    public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code aElement)
    {
      return new PersonIdentificationSchemeName1Choice_C1("Cd", aElement);
    }
    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }
    public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text aElement)
    {
      return new PersonIdentificationSchemeName1Choice_C1("Prtry", aElement);
    }

  
    public PersonIdentificationSchemeName1Choice_C1()
    {
    }
    /**
     * Looks only at namespace and local name, not at parser position; the outer createChild calls
     * it before asking the parser whether a child is allowed.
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
    @Override
    protected boolean isSubSequence() 
    {
      return true;
    }
    /**
     * Both alternatives are checked against position 0 because they fill the same single slot; a
     * null return means the tag is not taken here.
     */
    @Override
    protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
    {
      if(aParser.isParentUri(uri))
      {
        if("Cd".equals(localName)&&aParser.allowChild(0))
        {
          return setElement(localName, new ExternalPersonIdentification1Code());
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

  private PersonIdentificationSchemeName1Choice_C1 choice1;
  public PersonIdentificationSchemeName1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 aChoice1)
  {
    choice1=aChoice1;
  }
  public PersonIdentificationSchemeName1Choice()
  {
  }

  @Override
  protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
  {
    if(PersonIdentificationSchemeName1Choice_C1.matches(aParser, uri, localName)&&aParser.allowChild(0))
    {
      choice1=new PersonIdentificationSchemeName1Choice_C1();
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
   * Needs choice1 to be set, by parsing or by the constructor; on an instance from the no-argument
   * constructor that was never parsed, this call dereferences null.
   */
  @Override
  protected void printValue(EbicsPrintStream aPs)
  {
    choice1.printValue(aPs);
  }

}
