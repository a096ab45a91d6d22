/*
 * A closed set of grouping codes for direct debit, with MIXD as its only value. getValues gives
 * the XMLEnumeration base this type's own map.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class Grouping1CodeSDD extends XMLEnumeration<Grouping1CodeSDD> {

	private static final long serialVersionUID = 1L;
	/**
	 * Placed before MIXD because static fields initialise top to bottom, so the map exists when
	 * the constant is built.
	 */
	private static final Map<String, Grouping1CodeSDD> VALUES = new HashMap<String, Grouping1CodeSDD>(1);
	
	public static final Grouping1CodeSDD MIXD = new Grouping1CodeSDD("MIXD");

	private Grouping1CodeSDD(String value) {
		super(value);
	}

	@Override
	protected Map<String, Grouping1CodeSDD> getValues() {
		return VALUES;
	}

}
