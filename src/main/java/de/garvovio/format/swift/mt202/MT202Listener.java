package de.garvovio.format.swift.mt202;

/**
 * Receives the MT202Messages built while parsing, so that fields can be
 * collected one by one and set on the message instead of passing them all
 * to one constructor.
 * An implemented version of this interface will then have the responsibility of
 * what happens with the created messages.
 */
public interface MT202Listener
{
	/**
	 * Called once per completed message; the parser builds the message only when the trailer block
	 * has been handled.
	 */
	public void handle(MT202Message m);
}
