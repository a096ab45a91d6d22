/*
 * A closed set of three local-instrument codes, each keyed by its XML text. getParser gives other
 * parsers one shared entry point for reading a Cd value.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class LocalInstrumentCodeSDD extends XMLEnumeration<LocalInstrumentCodeSDD> {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared before the constants so that it is initialised when their constructors run, because
	 * static fields initialise in order.
	 */
	private static final Map<String, LocalInstrumentCodeSDD> VALUES = new HashMap<String, LocalInstrumentCodeSDD>(1);
	
	public static final LocalInstrumentCodeSDD B2B = new LocalInstrumentCodeSDD("B2B");
	public static final LocalInstrumentCodeSDD CORE = new LocalInstrumentCodeSDD("CORE");
	public static final LocalInstrumentCodeSDD COR1 = new LocalInstrumentCodeSDD("COR1");

	/**
	 * CORE only creates the parser; endChild callers cast whatever code is parsed, which may be
	 * any of the three.
	 */
	public static XMLEnumeration.Parser<LocalInstrumentCodeSDD> getParser() {
		return CORE.createParser();
	}
	private LocalInstrumentCodeSDD(String value) {
		super(value);
	}

	@Override
	protected Map<String, LocalInstrumentCodeSDD> getValues() {
		return VALUES;
	}

	
}
