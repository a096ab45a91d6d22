/*
 * Models an XML element holding one of three children: Unit, FaceAmt or AmtsdVal. Parsing goes
 * through the outer createChild, which uses matches to recognise an alternative, then creates an
 * empty nested choice object, stores it in choice1 and returns it so that object's createChild
 * builds the concrete child. printValue delegates to choice1, so it must be set either by parsing
 * or by the constructor.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstrumentQuantity1Choice
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Keeps the chosen alternative with its tag name; each getter passes its own tag name to get.
   */
  public static class FinancialInstrumentQuantity1Choice_C1
    extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected FinancialInstrumentQuantity1Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public DecimalNumber getUnit()
    {
      return get(DecimalNumber.class, "Unit");
    }

    public static FinancialInstrumentQuantity1Choice_C1 fromUnit(DecimalNumber unit)
    {
      return new FinancialInstrumentQuantity1Choice_C1("Unit", unit);
    }

    public ImpliedCurrencyAndAmount getFaceAmt()
    {
      return get(ImpliedCurrencyAndAmount.class, "FaceAmt");
    }

    public static FinancialInstrumentQuantity1Choice_C1 fromFaceAmt(ImpliedCurrencyAndAmount faceAmt)
    {
      return new FinancialInstrumentQuantity1Choice_C1("FaceAmt", faceAmt);
    }

    /**
     * FaceAmt and AmtsdVal share the type ImpliedCurrencyAndAmount, so only the tag name passed to
     * get tells them apart.
     */
    public ImpliedCurrencyAndAmount getAmtsdVal()
    {
      return get(ImpliedCurrencyAndAmount.class, "AmtsdVal");
    }

    /**
     * Must be used rather than fromFaceAmt when the amount is meant as AmtsdVal, because both
     * factories accept the same type and differ only in the tag name stored.
     */
    public static FinancialInstrumentQuantity1Choice_C1 fromAmtsdVal(ImpliedCurrencyAndAmount amtsdVal)
    {
      return new FinancialInstrumentQuantity1Choice_C1("AmtsdVal", amtsdVal);
    }


    public FinancialInstrumentQuantity1Choice_C1()
    {
    }

    /**
     * Tests only the tag name in the parent's namespace, before any child exists; the three names
     * here must stay in step with those createChild accepts.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Unit".equals(localName))
          return true;
        else if ("FaceAmt".equals(localName))
          return true;
        else if ("AmtsdVal".equals(localName))
          return true;
      }
      return false;
    }

    @Override()
    protected boolean isSubSequence()
    {
      return true;
    }

    @Override()
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // All three alternatives register in slot 0, since exactly one may appear; endElement then
        // checks that slot.
        if ("Unit".equals(localName) && parser.allowChild(0))
          return setElement(localName, new DecimalNumber());
        else if ("FaceAmt".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ImpliedCurrencyAndAmount());
        else if ("AmtsdVal".equals(localName) && parser.allowChild(0))
          return setElement(localName, new ImpliedCurrencyAndAmount());
      }
      return null;
    }

    @Override()
    protected void endElement(ElementParser parser)
      throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private FinancialInstrumentQuantity1Choice_C1 choice1;

  public FinancialInstrumentQuantity1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public FinancialInstrumentQuantity1Choice(FinancialInstrumentQuantity1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public FinancialInstrumentQuantity1Choice()
  {
  }


  @Override()
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (FinancialInstrumentQuantity1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return (choice1 = new FinancialInstrumentQuantity1Choice_C1());
    else
      return null;
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  @Override()
  protected void printValue(EbicsPrintStream ps)
  {
    choice1.printValue(ps);
  }
}
