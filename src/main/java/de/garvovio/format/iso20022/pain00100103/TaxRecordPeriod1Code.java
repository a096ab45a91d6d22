package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * Calendar period to which a tax record refers.
 *
 * Allowed values are: HLF1, HLF2, MM01, MM02, MM03, MM04, MM05, MM06, MM07, MM08, MM09, MM10, MM11, MM12, QTR1, QTR2, QTR3 and QTR4
 */
public class TaxRecordPeriod1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public TaxRecordPeriod1Code(String value)
	{
		super(value);
	}

	public TaxRecordPeriod1Code()
	{
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);

	static
	{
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
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		// Matching is exact and case-sensitive, so "mm01" or " MM01" is rejected; the check runs
		// after super.endElement has set value.
		if (!ALLOWED_VALUES.contains(value))
		{
			// Unlike the pain.001.001.08 code types, this exception carries no locator, so the
			// error gives no position in the document.
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}

}
