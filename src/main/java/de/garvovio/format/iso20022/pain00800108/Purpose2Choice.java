/*
 * Models a purpose given either as a Cd code or as a Prtry text of up to 35 characters. The outer
 * element holds one Purpose2Choice_C1 wrapper, which createChild opens as soon as either tag is
 * seen. The wrapper records which alternative arrived through setElement, and getCd or getPrtry
 * reads it back by class and name. printValue hands output straight to the wrapper, so only the
 * chosen alternative's tag appears.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  public static class Purpose2Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    /**
     * Protected, so code outside the package and its subclasses gets instances from fromCd or
     * fromPrtry, each of which fixes the matching element name.
     */
    protected Purpose2Choice_C1(String aElementName, EbicsElement aAlternative) 
    {
      super(aElementName, aAlternative);
    }
    public ExternalPurpose1Code getCd()
    {
      return get(ExternalPurpose1Code.class, "Cd");
    }
    public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code aElement)
    {
      return new Purpose2Choice_C1("Cd", aElement);
    }
    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }
    public static Purpose2Choice_C1 fromPrtry(Max35Text aElement)
    {
      return new Purpose2Choice_C1("Prtry", aElement);
    }


    public Purpose2Choice_C1()
    {
    }
    /**
     * Answers only from namespace and local name; the outer createChild still asks the parser for
     * position 0 before opening the wrapper.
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
     * Cd and Prtry both claim position 0 because only one of them may fill the wrapper.
     */
    @Override
    protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
    {
      if(aParser.isParentUri(uri))
      {
        if("Cd".equals(localName)&&aParser.allowChild(0))
        {
          return setElement(localName, new ExternalPurpose1Code());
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

  private Purpose2Choice_C1 choice1;
  public Purpose2Choice_C1 getChoice1()
  {
    return choice1;
  }

  public Purpose2Choice(Purpose2Choice_C1 aChoice1)
  {
    choice1=aChoice1;
  }
  public Purpose2Choice()
  {
  }

  @Override
  protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
  {
    if(Purpose2Choice_C1.matches(aParser, uri, localName)&&aParser.allowChild(0))
    {
      choice1=new Purpose2Choice_C1();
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
   * Depends on choice1 being set by parsing or by the constructor; otherwise this line
   * dereferences null.
   */
  @Override
  protected void printValue(EbicsPrintStream aPs)
  {
    choice1.printValue(aPs);
  }

}
