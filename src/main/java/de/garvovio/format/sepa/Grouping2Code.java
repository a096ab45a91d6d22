/*
 * A closed grouping-code set whose only member is GRPD, mapped by its XML text. getValues gives
 * this type's map to the XMLEnumeration base.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class Grouping2Code extends XMLEnumeration<Grouping2Code> {

	private static final long serialVersionUID = 1L;
	/**
	 * Must stay above GRPD: static initialisation runs in textual order.
	 */
	private static final Map<String, Grouping2Code> VALUES = new HashMap<String, Grouping2Code>(1);
	
	public static final Grouping2Code GRPD = new Grouping2Code("GRPD");

	private Grouping2Code(String value) {
		super(value);
	}

	@Override
	protected Map<String, Grouping2Code> getValues() {
		return VALUES;
	}

	
}
