package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:simpleType name="ISODate"> 
 *		&lt;xs:restriction base="xs:date"/> 
 *	&lt;/xs:simpleType> 
 * </pre>
 */
public class ISODate extends XMLDate {

	/**
	 * Takes its xs:date behaviour from XMLDate; this class only fixes the ISODate type name.
	 */
	private static final long serialVersionUID = 1;

	public ISODate(YYMMDD value) {
		super(value);
	}

	public ISODate() {}
}
