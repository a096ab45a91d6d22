/*
 * Grouping code as a plain string element, with a constructor that takes the code text directly.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class Grouping1CodeSCT extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Grouping1CodeSCT() {}

	public Grouping1CodeSCT(String groupingCode) {
		super(groupingCode);
	}
}
