/*
 * Defines the four sequence-type codes FRST, RCUR, FNAL and OOFF as shared constants of an XML
 * enumeration, whose base class gets this class's own value map through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class SequenceType1Code extends XMLEnumeration<SequenceType1Code> {

	private static final long serialVersionUID = 1L;
	/**
	 * Declared before the constants, so it is already set when their constructors run.
	 */
	private static final Map<String, SequenceType1Code> VALUES = new HashMap<>( 1 );

	public final static SequenceType1Code FRST = new SequenceType1Code( "FRST" );

	public final static SequenceType1Code RCUR = new SequenceType1Code( "RCUR" );

	public final static SequenceType1Code FNAL = new SequenceType1Code( "FNAL" );

	public final static SequenceType1Code OOFF = new SequenceType1Code( "OOFF" );

	private SequenceType1Code(final java.lang.String value) {
		super( value );
	}

	@Override
	protected Map<String, SequenceType1Code> getValues () {
		return VALUES;
	}

}
