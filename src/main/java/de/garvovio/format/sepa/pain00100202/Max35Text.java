/*
 * Text element with no constructors or checks of its own beyond SimpleStringElement.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.SimpleStringElement;

public class Max35Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

}
