/*
 * A closed set of three grouping codes, each a shared constant whose string is its XML text.
 * getValues gives the XMLEnumeration base this type's own map.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class Grouping1Code extends XMLEnumeration<Grouping1Code> {

	private static final long serialVersionUID = 1L;
	/**
	 * Declared above the constants so that it is initialised before their constructors run,
	 * because static fields initialise in textual order.
	 */
	private static final Map<String, Grouping1Code> VALUES = new HashMap<String, Grouping1Code>(1);
	
	public static final Grouping1Code SNGL = new Grouping1Code("SNGL");
	public static final Grouping1Code GRPD = new Grouping1Code("GRPD");
	public static final Grouping1Code MIXD = new Grouping1Code("MIXD");

	private Grouping1Code(String value) {
		super(value);
	}

	@Override
	protected Map<String, Grouping1Code> getValues() {
		return VALUES;
	}

	
}
