/*
 * Callbacks for a statement's header and trailer, added to the booking callbacks.
 */
package de.garvovio.format.swift.mt940;

public interface MT940Listener
		extends
			MT940BookingListener {

	public void handle(MT940Header record)
	;

	public void handle(MT940Trailer record)
	;

}
