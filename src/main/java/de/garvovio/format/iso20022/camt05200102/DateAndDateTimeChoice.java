/*
 * Wraps a choice between a date and a date-time under one element. The outer class holds a single
 * DateAndDateTimeChoice_C1, which keeps whichever alternative was chosen together with its element
 * name. Callers build that holder with fromDt or fromDtTm, or the parser fills it. During parsing,
 * the outer createChild uses the static matches test to recognize either tag and creates an empty
 * holder, and the holder's own createChild then creates the ISODate or ISODateTime.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTimeChoice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Stores its one alternative through ChoiceElement's setElement and reads it back with get under
   * the same element name.
   */
  public static class DateAndDateTimeChoice_C1 extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected DateAndDateTimeChoice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public ISODate getDt()
    {
      // Asks the base class for the held element under the name Dt, the name fromDt stores it
      // with.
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
     * Tests only the namespace and the tag name, with no position check, so the outer element can
     * tell whether a tag belongs to this choice before any holder exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Dt".equals(localName))
          return true;
        else if ("DtTm".equals(localName))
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
        // Both alternatives are offered at position 0, the same slot.
        if ("Dt".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName, new ISODate());
        }
        else if ("DtTm".equals(localName) && parser.allowChild(0))
        {
          return this.setElement(localName, new ISODateTime());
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

  private DateAndDateTimeChoice_C1 choice1;

  public DateAndDateTimeChoice_C1 getChoice1()
  {
    return this.choice1;
  }

  public DateAndDateTimeChoice(DateAndDateTimeChoice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public DateAndDateTimeChoice()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // Returns an empty holder for the parser to continue with; the alternative itself is created
    // by the holder's createChild.
    if (DateAndDateTimeChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
    {
      return this.choice1 = new DateAndDateTimeChoice_C1();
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
    // Writes the held alternative through the holder's printValue rather than through
    // printElement.
    this.choice1.printValue(ps);
  }
}
