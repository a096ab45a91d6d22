/*
 * Restricts a code value to a fixed set of 18 four-letter codes. After the inherited
 * end-of-element handling, the parsed value is looked up in that set, and any other value aborts
 * parsing with a SAXException that names it.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class PaymentCategoryPurpose1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PaymentCategoryPurpose1Code(String value) { super(value); }
	public PaymentCategoryPurpose1Code() { }
	
	/**
	 * The set is filled once in the static block and only read afterwards; the initial capacity
	 * equals the number of entries.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(18);
	static {
		ALLOWED_VALUES.add("CASH");
		ALLOWED_VALUES.add("CORT");
		ALLOWED_VALUES.add("DIVI");
		ALLOWED_VALUES.add("GOVT");
		ALLOWED_VALUES.add("HEDG");
		ALLOWED_VALUES.add("INTC");
		ALLOWED_VALUES.add("INTE");
		ALLOWED_VALUES.add("LOAN");
		ALLOWED_VALUES.add("PENS");
		ALLOWED_VALUES.add("SALA");
		ALLOWED_VALUES.add("SECU");
		ALLOWED_VALUES.add("SSBE");
		ALLOWED_VALUES.add("SUPP");
		ALLOWED_VALUES.add("TAXS");
		ALLOWED_VALUES.add("TRAD");
		ALLOWED_VALUES.add("TREA");
		ALLOWED_VALUES.add("VATX");
		ALLOWED_VALUES.add("WHLD");
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is an exact, case-sensitive string match, so "CASH" passes while "cash" or
		// "CASH " is rejected.
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXException("Value '" + this.value + "' not allowed");
		}
	}
}
