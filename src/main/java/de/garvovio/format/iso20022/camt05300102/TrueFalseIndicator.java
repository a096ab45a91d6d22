/*
 * Boolean element type that adds only a constructor taking the value and an empty one, both
 * relying on BooleanElement.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * True or false.
 */
public class TrueFalseIndicator extends BooleanElement
{
	private static final long serialVersionUID = 1L;
	
	
	public TrueFalseIndicator(boolean value)
	{
		super(value);
	}
	public TrueFalseIndicator()
	{
	}
}
