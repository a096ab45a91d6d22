/*
 * Callback through which an implementation is handed an MT103Message to process.
 */
package de.garvovio.format.swift.mt103;

public interface MT103Listener {

	public void handle(MT103Message message);

}
