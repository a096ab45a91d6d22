/*
 * Holds the category purpose code of a payment type as a plain string element.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class PaymentCategoryPurpose1Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public PaymentCategoryPurpose1Code()
  {
  }
  
  public PaymentCategoryPurpose1Code(String code)
  {
    super(code);
  }
}
