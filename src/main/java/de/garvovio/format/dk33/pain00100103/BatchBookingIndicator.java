/*
 * Boolean element that adds no fields or checks beyond its two constructors.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement
{
    private static final long serialVersionUID = 1L;

	public BatchBookingIndicator(boolean value)
	{
		super(value);
	}

	public BatchBookingIndicator()
	{
	}
}
