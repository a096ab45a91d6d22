/*
 * Holds a payment-method code and, when its element ends, accepts only the four codes in
 * ALLOWED_VALUES, failing the parse otherwise.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod4Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public PaymentMethod4Code(String value) {
		super(value);
	}
	public PaymentMethod4Code() {
		super();
	}
	private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("CHK");
		ALLOWED_VALUES.add("DD");
		ALLOWED_VALUES.add("TRA");
		ALLOWED_VALUES.add("TRF");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Exact, case-sensitive set lookup: "trf" is rejected, and so is a null value, since the
		// set holds no null. The exception carries the parser's locator, so the error points to
		// the position in the document.
		if (!ALLOWED_VALUES.contains(value))
		throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
	}
	}
