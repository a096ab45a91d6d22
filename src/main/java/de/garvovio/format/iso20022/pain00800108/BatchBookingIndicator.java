package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Indicator used to request the bookings of the debit and credit entries in a payment information block.
 */
public class BatchBookingIndicator extends BooleanElement
{
	/**
	 * Only the boolean value from BooleanElement; no extra checks.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Takes a primitive, so this constructor cannot express an absent indicator.
	 */
	public BatchBookingIndicator(boolean value)
	{
		super(value);
	}

	public BatchBookingIndicator()
	{
		super();
	}

}
