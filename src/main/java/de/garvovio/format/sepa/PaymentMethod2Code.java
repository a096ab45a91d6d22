/*
 * Models a closed set of payment method codes with the single value DD, and hands its lookup map
 * to the XMLEnumeration base through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class PaymentMethod2Code extends XMLEnumeration<PaymentMethod2Code>
{
  private static final long serialVersionUID = 1L;
  
  private PaymentMethod2Code(String NAME)
  {
    super(NAME);
  }

  /**
   * The capacity of one matches the one code, DD, declared below.
   */
  private static final Map<String,PaymentMethod2Code> VALUES = new HashMap<String,PaymentMethod2Code>(1);
  
  public static final PaymentMethod2Code DD = new PaymentMethod2Code("DD");
  
  @Override
  protected Map<String, PaymentMethod2Code> getValues()
  {
    return VALUES;
  }

}
