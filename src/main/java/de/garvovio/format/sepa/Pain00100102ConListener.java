/*
 * Adds a callback through which each finished container Msg is delivered.
 */
package de.garvovio.format.sepa;

public interface Pain00100102ConListener extends Pain00100102Listener {

	public void endMsg(Pain00100102ConSepade.Msg msg);

}
