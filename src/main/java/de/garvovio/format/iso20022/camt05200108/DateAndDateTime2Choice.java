/*
 * Models a choice between a plain date (Dt) and a date with time (DtTm). The outer class wraps one
 * DateAndDateTime2Choice_C1 holder. When parsing, the outer createChild opens the holder only if
 * matches recognises the incoming child, and the holder's createChild creates an ISODate or an
 * ISODateTime and registers it under its name with setElement. Callers building a value in code
 * use fromDt or fromDtTm, and the typed getters read back whichever of the two was registered.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTime2Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  public static class DateAndDateTime2Choice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected DateAndDateTime2Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public ISODate getDt()
    {
      return get(ISODate.class, "Dt");
    }

    /**
     * The name passed here is the key that getDt later uses, so "Dt" must stay identical in both
     * places.
     */
    public static DateAndDateTime2Choice_C1 fromDt(ISODate dt)
    {
      return new DateAndDateTime2Choice_C1("Dt", dt);
    }

    public ISODateTime getDtTm()
    {
      return get(ISODateTime.class, "DtTm");
    }

    public static DateAndDateTime2Choice_C1 fromDtTm(ISODateTime dtTm)
    {
      return new DateAndDateTime2Choice_C1("DtTm", dtTm);
    }

    public DateAndDateTime2Choice_C1()
    {
      super();
    }
    
    /**
     * Must accept the same two names as createChild below, because the outer element relies on
     * this test to decide whether to open the holder.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Dt".equals(localName)) return true;
        if ("DtTm".equals(localName)) return true;
      }
      return false;
    }
    
    protected boolean isSubSequence()
    {
      return true;
    }
    
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        if ("Dt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ISODate());
        if ("DtTm".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ISODateTime());
      }
      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private DateAndDateTime2Choice_C1 choice1;

  public DateAndDateTime2Choice_C1 getChoice1()
  {
    return choice1;
  }

  public DateAndDateTime2Choice(DateAndDateTime2Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }
  
  public DateAndDateTime2Choice()
  {
    super();
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if (DateAndDateTime2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice1 = new DateAndDateTime2Choice_C1();
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    // printValue delegates to the holder. If choice1 was never set by a constructor or by parsing,
    // this call throws NullPointerException.
    choice1.printValue(ps);
  }
}
