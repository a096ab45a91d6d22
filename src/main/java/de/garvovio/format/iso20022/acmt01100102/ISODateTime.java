package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * <p>
 * Java class for ISODateTime element declaration.
 * 
 */
public class ISODateTime extends TimeStamp {

	/**
	 * Adds nothing to TimeStamp; reading, formatting and any check on the text come from the base
	 * type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * Creates a new instance and sets the element value.
	 * 
	 * @param value
	 *            The field value.
	 */
	public ISODateTime(Date value) {
		// The Date is handled by the TimeStamp base type, which formats the element text.
		super(value);
	}

	/**
	 * 
	 * Creates a new instance. Use getValue() and setValue() in order to manage the element value.
	 */
	public ISODateTime() {
	}

}
