/*
 * Boolean element that adds no behaviour to BooleanElement, only its two constructors.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.BooleanElement;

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
