/*
 * Boolean element whose whole behaviour is inherited from BooleanElement; only constructors are
 * added.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement
 {
	private static final long serialVersionUID = 1L;

	public YesNoIndicator(boolean value) {
		super(value);
	}

	public YesNoIndicator() {
		super();
	}
}
