/*
 * Amount value that must be at least 0.01 and fit a decimal pattern with no more than two fraction
 * digits, checked after the base type's own checks.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RB32_CurrencyAndAmount_SimpleType extends CurrencyAndAmount_SimpleType {

	private static final long serialVersionUID = 1L;

	public RB32_CurrencyAndAmount_SimpleType(BigDecimal value) {
		super(value);
	}

	public RB32_CurrencyAndAmount_SimpleType() {
	}

	/**
	 * The integer part is 0 or has no leading zero; for example 12.5 and 0.01 fit, while 012 and
	 * 1.234 do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("(([1-9]\\d*)|(0))(\\.\\d{1,2})?");
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");

	/**
	 * Checks run in this order: base, then minimum, then pattern, so 0 fits the pattern but fails
	 * the 0.01 minimum. The parser must be a SimpleStringElement.Parser, or the cast throws.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
	
}
