/*
 * Defines SEPA as the only constant of this XML enumeration, with a value map of its own that is
 * handed to the base class through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class ServiceLevelSDDCode extends XMLEnumeration<ServiceLevelSDDCode> {

	private static final long serialVersionUID = 1L;
	private static final Map<String, ServiceLevelSDDCode> VALUES = new HashMap<>( 1 );

	public final static ServiceLevelSDDCode SEPA = new ServiceLevelSDDCode( "SEPA" );

	private ServiceLevelSDDCode(final java.lang.String value) {
		super( value );
	}

	@Override
	protected Map<String, ServiceLevelSDDCode> getValues () {
		return VALUES;
	}

}
