/*
 * Checks a priority code element once its text is read. Only HIGH or NORM is accepted; any other
 * value raises a SAXException that names it.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Priority2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Priority2Code(String value) {
		super(value);
	}

	public Priority2Code() {
		super();
	}

	/**
	 * Membership is exact and case-sensitive: "NORM" passes, while "norm" and "URGT" fail. A null
	 * value fails too.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass step runs first, so the check sees the finished value.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXException("Value '" + value + "' not allowed");					
		}
	}
	
}
