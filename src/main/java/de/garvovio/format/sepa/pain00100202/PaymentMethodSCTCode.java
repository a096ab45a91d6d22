/*
 * Holds a payment method code as a plain string element.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class PaymentMethodSCTCode extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public PaymentMethodSCTCode()
  {
  }
  
  public PaymentMethodSCTCode(String paymentMethod)
  {
    super(paymentMethod);
  }
}
