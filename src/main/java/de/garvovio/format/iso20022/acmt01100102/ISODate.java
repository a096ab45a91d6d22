package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * <p>
 * Java class for ISODate element declaration.
 */
public class ISODate extends XMLDate {

	/**
	 * Adds no checks of its own; reading and printing the date come entirely from XMLDate.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance and sets the element value.
	 * 
	 * @param value
	 *            The field value.
	 */
	public ISODate(YYMMDD value) {
		// The date is held as a YYMMDD value by the XMLDate base type.
		super(value);
	}

	/**
	 * Creates a new instance. Use getValue() and setValue() in order to manage the element value.
	 */
	public ISODate() {
	}

}
