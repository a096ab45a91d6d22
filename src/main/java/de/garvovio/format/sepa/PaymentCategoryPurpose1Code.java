/*
 * Defines a set of four-letter payment category purpose codes as shared constants built on
 * XMLEnumeration, along with a lookup that turns a code string into an instance. getCode checks
 * the VALUES map first. For a string it does not find there, it returns a new instance instead of
 * failing, so unlisted codes are still accepted. getValues hands the same map to the superclass.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class PaymentCategoryPurpose1Code extends XMLEnumeration<PaymentCategoryPurpose1Code> {
	private static final long serialVersionUID = 1L;
	/**
	 * VALUES is declared before the constants because static fields initialize in textual order,
	 * so the map already exists when each constant is built. A capacity of 30 becomes a 32-slot
	 * table with a resize threshold of 24, which is enough for the 22 constants below without
	 * resizing.
	 */
	private static final Map<String, PaymentCategoryPurpose1Code> VALUES = new HashMap<String, PaymentCategoryPurpose1Code>(30);
	public static final PaymentCategoryPurpose1Code CORT = new PaymentCategoryPurpose1Code("CORT");
	public static final PaymentCategoryPurpose1Code SALA = new PaymentCategoryPurpose1Code("SALA");
	public static final PaymentCategoryPurpose1Code TREA = new PaymentCategoryPurpose1Code("TREA");
	public static final PaymentCategoryPurpose1Code CASH = new PaymentCategoryPurpose1Code("CASH");
	public static final PaymentCategoryPurpose1Code DIVI = new PaymentCategoryPurpose1Code("DIVI");
	public static final PaymentCategoryPurpose1Code GOVT = new PaymentCategoryPurpose1Code("GOVT");
	public static final PaymentCategoryPurpose1Code INTE = new PaymentCategoryPurpose1Code("INTE");
	public static final PaymentCategoryPurpose1Code LOAN = new PaymentCategoryPurpose1Code("LOAN");
	public static final PaymentCategoryPurpose1Code PENS = new PaymentCategoryPurpose1Code("PENS");
	public static final PaymentCategoryPurpose1Code SECU = new PaymentCategoryPurpose1Code("SECU");
	public static final PaymentCategoryPurpose1Code SSBE = new PaymentCategoryPurpose1Code("SSBE");
	public static final PaymentCategoryPurpose1Code SUPP = new PaymentCategoryPurpose1Code("SUPP");
	public static final PaymentCategoryPurpose1Code TAXS = new PaymentCategoryPurpose1Code("TAXS");
	public static final PaymentCategoryPurpose1Code TRAD = new PaymentCategoryPurpose1Code("TRAD");
	public static final PaymentCategoryPurpose1Code VATX = new PaymentCategoryPurpose1Code("VATX");
	public static final PaymentCategoryPurpose1Code HEDG = new PaymentCategoryPurpose1Code("HEDG");
	public static final PaymentCategoryPurpose1Code INTC = new PaymentCategoryPurpose1Code("INTC");
	public static final PaymentCategoryPurpose1Code WHLD = new PaymentCategoryPurpose1Code("WHLD");
	public static final PaymentCategoryPurpose1Code CCRD = new PaymentCategoryPurpose1Code("CCRD");
	public static final PaymentCategoryPurpose1Code DCRD = new PaymentCategoryPurpose1Code("DCRD");
	public static final PaymentCategoryPurpose1Code ICCP = new PaymentCategoryPurpose1Code("ICCP");
	public static final PaymentCategoryPurpose1Code IDCP = new PaymentCategoryPurpose1Code("IDCP");

	/**
	 * The constructor is private, so new instances come only from the constants above or from
	 * getCode.
	 */
	private PaymentCategoryPurpose1Code(String value) {
		super(value);
	}

	/**
	 * Example: getCode("SALA") returns whatever VALUES maps "SALA" to. getCode("ABCD") finds
	 * nothing and builds a fresh instance from that string on every call.
	 */
	public static PaymentCategoryPurpose1Code getCode(String code) {
		PaymentCategoryPurpose1Code p = VALUES.get(code);
		if (p != null)
			return p;
		return new PaymentCategoryPurpose1Code(code);
	}

	@Override
	protected Map<String, PaymentCategoryPurpose1Code> getValues() {
		return VALUES;
	}
}
