/*
 * A closed set of charge bearer codes with the single constant SLEV; the transaction parser calls
 * SLEV.createParser(), so the constant also acts as a parser factory.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class ChargeBearerTypeSDDCode extends XMLEnumeration<ChargeBearerTypeSDDCode> {
	private static final long serialVersionUID = 1L;

	/**
	 * Declared before SLEV so the map is already initialized when SLEV's constructor runs;
	 * getValues hands it to the base class.
	 */
	private static final Map<String, ChargeBearerTypeSDDCode> VALUES = new HashMap<String, ChargeBearerTypeSDDCode>(1);

    public static final ChargeBearerTypeSDDCode SLEV = new ChargeBearerTypeSDDCode("SLEV");

	private ChargeBearerTypeSDDCode(String value) {
		super(value);
	}

	@Override
	protected Map<String, ChargeBearerTypeSDDCode> getValues() {
		return VALUES;
	}
    
}
