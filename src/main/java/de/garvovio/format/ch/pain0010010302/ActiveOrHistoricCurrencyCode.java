package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Currency of the amount to be moved between debtor and creditor, before deduction of charges,
 * expressed using ISO 4217 Alphabetic Code (three upper-case letters).
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyCode(String value) { super(value); }

	public ActiveOrHistoricCurrencyCode() { }

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
