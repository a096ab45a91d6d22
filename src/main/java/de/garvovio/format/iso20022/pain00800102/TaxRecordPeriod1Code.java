/*
 * Restricts a string element to a fixed set of eighteen codes, which is checked when the element
 * closes during parsing.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * Class that represents the &lt;TaxRecordPeriod1Code&gt; element.
 */
public class TaxRecordPeriod1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public TaxRecordPeriod1Code(String value) {
		super(value);
	}

	public TaxRecordPeriod1Code() {
	}

	/**
	 * Filled once by the static block. Membership is an exact, case-sensitive string match, so a
	 * code in a different letter case is rejected.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
	static {
		ALLOWED_VALUES.add("HLF1");
		ALLOWED_VALUES.add("HLF2");
		ALLOWED_VALUES.add("MM01");
		ALLOWED_VALUES.add("MM02");
		ALLOWED_VALUES.add("MM03");
		ALLOWED_VALUES.add("MM04");
		ALLOWED_VALUES.add("MM05");
		ALLOWED_VALUES.add("MM06");
		ALLOWED_VALUES.add("MM07");
		ALLOWED_VALUES.add("MM08");
		ALLOWED_VALUES.add("MM09");
		ALLOWED_VALUES.add("MM10");
		ALLOWED_VALUES.add("MM11");
		ALLOWED_VALUES.add("MM12");
		ALLOWED_VALUES.add("QTR1");
		ALLOWED_VALUES.add("QTR2");
		ALLOWED_VALUES.add("QTR3");
		ALLOWED_VALUES.add("QTR4");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class handles the end of the element first, and only then is this.value tested.
		// A null value is not in the set and also throws. Neither constructor performs this check.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXException("Value '" + this.value + "' not allowed");
		}
	}

}
