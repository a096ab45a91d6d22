/*
 * Enumeration-style type with the single value SEPA, whose lookup map is handed to XMLEnumeration
 * through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class RestrictedSEPACode extends XMLEnumeration<RestrictedSEPACode> {

	private static final long serialVersionUID = 1L;

	private static final Map<String, RestrictedSEPACode> VALUES = new HashMap<>();
	
	/**
	 * Static fields initialize in declaration order, so VALUES is already non-null while this
	 * constant is constructed.
	 */
	public static final RestrictedSEPACode SEPA = new RestrictedSEPACode("SEPA");

	private RestrictedSEPACode(String s) {
        super(s);
    }
	
	@Override
	protected Map<String, RestrictedSEPACode> getValues() {
		return VALUES;
	}
	
}
