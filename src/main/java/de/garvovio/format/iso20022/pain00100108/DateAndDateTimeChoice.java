/*
 * Holds one date value that is either a plain date under the Dt tag or a date with time under the
 * DtTm tag, both kept as text. The outer element owns a single inner choice wrapper. During
 * parsing it creates that wrapper on a Dt or DtTm start tag, and the wrapper then builds the
 * matching ISODate or ISODateTime and stores it under the tag name. Printing is handed to the
 * wrapper, so a wrapper must be present before printing.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date is stored as a String, e.g. format '2016-07-15' <br />
 * Date is stored as a String, e.g. format '2016-07-15T10:23:48+02:00'
 * 
 */
public class DateAndDateTimeChoice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Keeps the chosen child together with its tag name in the base choice class. fromDt and
   * fromDtTm build a wrapper that already holds one alternative, and each getter asks for its own
   * tag name and type.
   */
  public static class DateAndDateTimeChoice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected DateAndDateTimeChoice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    /** @return Can return null. Date is stored as a String, e.g. format '2016-07-15' */
    public ISODate getDt()
    {
      return get(ISODate.class, "Dt");
    }

    public static DateAndDateTimeChoice_C1 fromDt(ISODate dt)
    {
      return new DateAndDateTimeChoice_C1("Dt", dt);
    }

    /** @return Can return null. Date is stored as a String, e.g. format '2016-07-15T10:23:48+02:00' */
    public ISODateTime getDtTm()
    {
      return get(ISODateTime.class, "DtTm");
    }

    public static DateAndDateTimeChoice_C1 fromDtTm(ISODateTime dtTm)
    {
      return new DateAndDateTimeChoice_C1("DtTm", dtTm);
    }

    public DateAndDateTimeChoice_C1()
    {
      super();
    }

    /**
     * Tests only the namespace and the tag name, without consulting any child index, so the outer
     * createChild can add its own allowChild check before opening the wrapper.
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

    @Override
    protected boolean isSubSequence()
    {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
        String name) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Both alternatives pass the same index 0, since they compete for one slot rather than
        // following each other.
        if ("Dt".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new ISODate());
        }
        if ("DtTm".equals(localName) && parser.allowChild(0))
        {
          return setElement(localName, new ISODateTime());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  /**
   * @return Can return null. 
   */
  public DateAndDateTimeChoice_C1 getChoice1()
  {
    return choice1;
  }

  private DateAndDateTimeChoice_C1 choice1;

  public DateAndDateTimeChoice(DateAndDateTimeChoice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public DateAndDateTimeChoice()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (DateAndDateTimeChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
    {
      return choice1 = new DateAndDateTimeChoice_C1();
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
    // Needs choice1 to be set, either through the one-argument constructor or by createChild
    // during parsing; a null choice1 makes this call throw a NullPointerException.
    choice1.printValue(ps);
  }
}
