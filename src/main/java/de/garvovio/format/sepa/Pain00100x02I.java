/*
 * Lets an element print itself under a name chosen by the caller.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsPrintStream;

public interface Pain00100x02I {
	public void printOut(String name, EbicsPrintStream ps);
}
