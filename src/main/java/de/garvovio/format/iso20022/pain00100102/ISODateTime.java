package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:simpleType name="ISODateTime"> 
 *		&lt;xs:restriction base="xs:dateTime"/> 
 *	&lt;/xs:simpleType> 
 * </pre>
 */
public class ISODateTime extends TimeStamp {

	/**
	 * Takes its xs:dateTime behaviour from TimeStamp; this class only fixes the ISODateTime type
	 * name.
	 */
	private static final long serialVersionUID = 1;

	public ISODateTime(Date value) {
		super(value);
	}

	public ISODateTime() {}
}
