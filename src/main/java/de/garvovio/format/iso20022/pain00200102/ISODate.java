/*
 * Gives XMLDate its own type name here without adding any behaviour.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {
	private static final long serialVersionUID = 1L;
}
