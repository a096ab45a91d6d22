/*
 * Date element built on XMLDate, constructible empty or from a YYMMDD value.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

	private static final long serialVersionUID = 1L;

	public ISODate() {}

	public ISODate(YYMMDD when) {
		super(when);
	}
}
