/*
 * Enumeration-style type with the single value SEPA, whose lookup map is handed to XMLEnumeration
 * through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class RestrictedSEPACodeText extends XMLEnumeration<RestrictedSEPACodeText> {

	private static final long serialVersionUID = 1L;
	private static final Map<String, RestrictedSEPACodeText> VALUES = new HashMap<>();
	/**
	 * Declared after VALUES, so under static initialization order the map already exists when this
	 * constant is constructed.
	 */
	public static final RestrictedSEPACodeText SEPA = new RestrictedSEPACodeText("SEPA");
	
	private RestrictedSEPACodeText(String s) {
        super(s);
    }
	
	@Override
	protected Map<String, RestrictedSEPACodeText> getValues() {
		return VALUES;
	}
}
