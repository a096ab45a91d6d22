/*
 * Schema simple type TrueFalseIndicator: a boolean element, all behaviour inherited from
 * BooleanElement.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * &lt;xs:simpleType name="TrueFalseIndicator"&gt;
 */
public class TrueFalseIndicator extends BooleanElement {

	private static final long serialVersionUID = 1L;

}
