package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

/**
 * ISO DEFINITION: Specifies the payment instruments, such as cash or cheque, to be used for the settlement of a credit transfer or direct debit instruction. <br/>
 * Only the code value <b>TRF</b> (credit transfer) is defined here.
 * 
 */
public class PaymentMethod5Code extends XMLEnumeration<PaymentMethod5Code>
{
  private static final long serialVersionUID = 1L;

  private PaymentMethod5Code(String NAME)
  {
    super(NAME);
  }

  /**
   * Must stay above TRF, since static fields initialise in source order and the constant is
   * created only after this map is assigned.
   */
  private static final Map<String, PaymentMethod5Code> VALUES = new HashMap<String, PaymentMethod5Code>(1);

  /** Credit transfer */
  public static final PaymentMethod5Code TRF = new PaymentMethod5Code("TRF");

  /**
   * Gives the base class the map of known codes; TRF is the only entry this class creates.
   */
  @Override
  protected Map<String, PaymentMethod5Code> getValues()
  {
    return VALUES;
  }
}
