/*
 * Gives TimeStamp its own type name here without adding any behaviour.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.types.TimeStamp;

public class ISODateTime extends TimeStamp {
	private static final long serialVersionUID = 1L;
}
