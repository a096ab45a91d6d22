/*
 * Models a choice between a date Dt and a date-time DtTm, wrapped in the nested choice class. When
 * a child named Dt or DtTm starts, the outer createChild checks the name with the static matches
 * test and creates an empty choice1. That object's own createChild then builds an ISODate or
 * ISODateTime and stores it under its name with setElement. printValue hands writing to choice1.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTimeChoice
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Carries one alternative plus its element name. fromDt and fromDtTm wrap a value directly, and
   * getDt or getDtTm read it back through get with the matching class and name.
   */
  static public class DateAndDateTimeChoice_C1
    extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected DateAndDateTimeChoice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public ISODate getDt()
    {
      return get(ISODate.class, "Dt");
    }

    public static DateAndDateTimeChoice_C1 fromDt(ISODate dt)
    {
      return new DateAndDateTimeChoice_C1("Dt", dt);
    }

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
    }

    /**
     * Static, so the outer class can test a name before creating this object. It must list the
     * same names, Dt and DtTm, as createChild below.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Dt".equals(localName))
        {
          return true;
        }
        if ("DtTm".equals(localName))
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
     * Both branches pass 0 to allowChild, so Dt and DtTm share one position; unlisted names return
     * null.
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

    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private DateAndDateTimeChoice_C1 choice1;

  public DateAndDateTimeChoice_C1 getChoice1()
  {
    return choice1;
  }

  public DateAndDateTimeChoice(DateAndDateTimeChoice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public DateAndDateTimeChoice()
  {
  }

  protected EbicsElement createChild(
    ElementParser parser,
    String uri,
    String localName,
    String name)
    throws SAXException
  {
    if (DateAndDateTimeChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
    {
      return choice1 = new DateAndDateTimeChoice_C1();
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  /**
   * choice1 must be set by the constructor or by parsing, or this call throws
   * NullPointerException. No element named for choice1 itself is written here.
   */
  protected void printValue(EbicsPrintStream ps)
  {
    choice1.printValue(ps);
  }
}
