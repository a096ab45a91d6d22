/*
 * XML enumeration type with the single constant SLEV; getValues hands the class's shared VALUES
 * map to the XMLEnumeration base.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class ChargeBearerType2Code extends
		XMLEnumeration<ChargeBearerType2Code> {

	private static final long serialVersionUID = 1L;

	/**
	 * Initial capacity 1 matches the one constant declared below.
	 */
	private static final Map<String, ChargeBearerType2Code> VALUES = new HashMap<String, ChargeBearerType2Code>(
			1);

	public static final ChargeBearerType2Code SLEV = new ChargeBearerType2Code(
			"SLEV");

	private ChargeBearerType2Code(String value) {
		super(value);
	}

	@Override
	protected Map<String, ChargeBearerType2Code> getValues() {
		return VALUES;
	}

}
