package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

/**
 * <p>Java class for ISODateTime element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:simpleType name="ISODateTime">
 **    <xs:restriction base="xs:dateTime"/>
 **  </xs:simpleType></xs:schema></pre>
 */
public class ISODateTime extends TimeStamp {
	private static final long serialVersionUID = 1L;

	/**
	 * This wraps a Date as an xs:dateTime element. Formatting and parsing come from TimeStamp.
	 */
	public ISODateTime(Date value) {
		super(value);
	}

	public ISODateTime() {
	}
}
