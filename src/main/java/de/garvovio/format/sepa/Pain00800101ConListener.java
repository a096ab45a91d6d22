package de.garvovio.format.sepa;

/**
 * Listener for the whole container, adding per message callbacks.
 */
public interface Pain00800101ConListener extends Pain00800101Listener {

	/**
	 * Called for each parsed Msg of the container. When a listener is set,
	 * the Msg is handed over here instead of being kept in the container.
	 * 
	 * @param msg
	 */
	void endMsg(Pain00800101ConSepade.Msg msg);

}
