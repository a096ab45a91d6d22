package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.BooleanElement;

/** 
 * Indicates whether a statement is true or not. 
 */
public class TrueFalseIndicator extends BooleanElement
{
	/**
	 * Boolean element type; its value handling comes entirely from BooleanElement.
	 */
	private static final long serialVersionUID = 1L;

	public TrueFalseIndicator(boolean value)
	{
		super(value);
	}

	public TrueFalseIndicator()
	{
	}
}
