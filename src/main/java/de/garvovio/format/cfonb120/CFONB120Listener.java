/*
 * Callbacks the parser drives, one per block type, each called in stream order with a block that
 * has not yet been parsed. An IOException from a handler ends parsing.
 */
package de.garvovio.format.cfonb120;

import java.io.IOException;

public interface CFONB120Listener {
	
	public void handleBlock01(CFONB120Block01 block) throws IOException;
	
	public void handleBlock04(CFONB120Block04 block) throws IOException;
	
	public void handleBlock05(CFONB120Block05 block) throws IOException;
	
	public void handleBlock07(CFONB120Block07 block) throws IOException;

	public void handleBlock08(CFONB120Block08 block) throws IOException;
	
	public void handleBlock09(CFONB120Block09 block) throws IOException;
	
}
