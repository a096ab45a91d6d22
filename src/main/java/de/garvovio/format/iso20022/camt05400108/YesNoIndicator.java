/*
 * Boolean element for yes or no flags; all behaviour comes from BooleanElement.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement
{
	private static final long serialVersionUID = 1L;

	public YesNoIndicator(boolean value)
	{
		super(value);
	}

	public YesNoIndicator()
	{
	}
}
