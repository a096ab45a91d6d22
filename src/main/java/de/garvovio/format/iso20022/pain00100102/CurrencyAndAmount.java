/*
 * Adds a mandatory Ccy attribute, holding a currency code, to the non-negative decimal amount
 * type. The attribute is written after the base class's attributes and read in setAttributes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class CurrencyAndAmount
  extends CurrencyAndAmount_SimpleType
{
  private static final long serialVersionUID = 1L;

  private CurrencyCode ccy;

  public CurrencyCode getCcy()
  {
    return ccy;
  }

  public CurrencyAndAmount(final BigDecimal value, final CurrencyCode ccy)
  {
    super(value);
    this.ccy = ccy;
  }

  public CurrencyAndAmount()
  {
    // nothing
  }

  @Override
  protected void addAttributes(final EbicsPrintStream ps)
  {
    super.addAttributes(ps);
    ps.addAttribute("Ccy", this.ccy);
  }

  @Override
  protected void setAttributes(final EbicsAttributes attributes)
    throws SAXException
  {
    super.setAttributes(attributes);
    // ccy is replaced by a new CurrencyCode before setMandatoryValue runs, so even if that call
    // throws, the field no longer holds its earlier value.
    attributes.setMandatoryValue("Ccy", this.ccy = new CurrencyCode());
  }
}
