/*
 * A closed enumeration with one member, SHA256, identified by its XML text. getValues gives this
 * type's own map to the XMLEnumeration base.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class HashAlgorithm extends XMLEnumeration<HashAlgorithm> {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept above the constant so it is initialised first, because static fields run top to bottom.
	 */
	private static final Map<String, HashAlgorithm> VALUES = new HashMap<String, HashAlgorithm>(1);
	
	public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");

	private HashAlgorithm(String value) {
		super(value);
	}

	@Override
	protected Map<String, HashAlgorithm> getValues() {
		return VALUES;
	}

	
}
