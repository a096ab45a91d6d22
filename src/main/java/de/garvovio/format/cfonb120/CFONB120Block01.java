/*
 * Type 01 block, with no fields beyond those the base class reads.
 */
package de.garvovio.format.cfonb120;

public class CFONB120Block01 extends CFONB120Block {
	
	public CFONB120Block01(String content) {
		super(content);
	}

	@Override
	protected void parseSpecialPart() {
		// nothing to parse
	}

}
