/*
 * Represents a code string that must be 1 to 4 characters long, validated when its element closes
 * during parsing.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalReportingSource1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalReportingSource1Code(String value) {
		super(value);
	}

	public ExternalReportingSource1Code() {
		super();
	}

	/**
	 * The bounds are inclusive: lengths 1 and 4 pass, 0 and 5 throw; the check reads value after
	 * super.endElement has run.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());

	}
}
