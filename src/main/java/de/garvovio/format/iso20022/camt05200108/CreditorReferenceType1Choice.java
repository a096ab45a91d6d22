/*
 * Models a choice between a document type code (Cd) and a free-text type (Prtry) for a creditor
 * reference. The outer class keeps one CreditorReferenceType1Choice_C1 holder. During parsing, the
 * outer createChild opens that holder only when matches recognises Cd or Prtry in the parent
 * namespace. The holder's createChild then builds the chosen element and registers it under its
 * name with setElement. Code-built values come from fromCd or fromPrtry, and printing is passed on
 * to the holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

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
     * Wraps a code under the name Cd, so a later getCd returns it and getPrtry looks under the
     * other name.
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
     * This list of names must match the two names accepted by createChild below. Otherwise the
     * outer element could open a holder that then creates no child.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
      }
      return false;
    }
    
    protected boolean isSubSequence()
    {
      return true;
    }
    
    /**
     * Each branch hands the new element to setElement with the incoming local name, and the parser
     * fills whatever setElement returns.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName) && parser.allowChild(0))
          return setElement(localName, new DocumentType3Code());
        if ("Prtry".equals(localName) && parser.allowChild(0))
          return setElement(localName, new Max35Text());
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
    super();
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice1 = new CreditorReferenceType1Choice_C1();
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    // choice1 stays null after the no-arg constructor until parsing or the other constructor sets
    // it, so calling this earlier throws NullPointerException.
    choice1.printValue(ps);
  }
}
