/*
 * Defines SEPA as the only constant of this XML enumeration, with a value map of its own that is
 * handed to the base class through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class ServiceLevel3Code extends XMLEnumeration<ServiceLevel3Code> {

	private static final long serialVersionUID = 1L;
	private static final Map<String, ServiceLevel3Code> VALUES = new HashMap<>( 1 );

	public final static ServiceLevel3Code SEPA = new ServiceLevel3Code( "SEPA" );

	private ServiceLevel3Code(final java.lang.String value) {
		super( value );
	}

	@Override
	protected Map<String, ServiceLevel3Code> getValues () {
		return VALUES;
	}

}
