/*
 * Restricts a string element to three fixed codes, checked once the element has ended.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * ISO20022 Subtyp "ExchangeRateType1Code" fuer "SimpleStringElement"
 *
 */
public class ExchangeRateType1Code
    extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExchangeRateType1Code(String s)
  {
    super(s);
  }

  public ExchangeRateType1Code()
  {
    super();
  }

  /**
   * Sized for three entries and filled once in the static block below. Lookups are case-sensitive,
   * so "SPOT" passes while "spot" or "SPT" throws.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);

  static
  {
    ALLOWED_VALUES.add("AGRD");
    ALLOWED_VALUES.add("SALE");
    ALLOWED_VALUES.add("SPOT");
  }

  @Override
  protected void endElement(ElementParser parser)
      throws SAXException
  {
    super.endElement(parser);
    // A null value also fails here, because HashSet.contains(null) is false for this set.
    if(!ALLOWED_VALUES.contains(value))
    {
      throw new SAXException("Value '" + value + "' not allowed");
    }
  }

}
