/*
 * A boolean element type with no logic of its own; all value handling comes from BooleanElement.
 */
package de.garvovio.format.sepa.pain00200303;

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
