package de.garvovio.format.sepa.pain00800202;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

/**
 * <p>Java class for ISODate element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:simpleType name="ISODate">
 **    <xs:restriction base="xs:date"/>
 **  </xs:simpleType></xs:schema></pre>
 */
public class ISODate extends XMLDate {
	private static final long serialVersionUID = 1L;

	/**
	 * This wraps a YYMMDD value as an xs:date element. Formatting and parsing come from XMLDate.
	 */
	public ISODate(YYMMDD value) {
		super(value);
	}

	public ISODate() {
	}
}
