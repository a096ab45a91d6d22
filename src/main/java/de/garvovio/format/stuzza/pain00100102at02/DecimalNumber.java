/*
 * Decimal element that, once parsed, limits the value to at most 17 fraction digits and 18 digits
 * in total.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class DecimalNumber extends DecimalElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public DecimalNumber (BigDecimal value)
	{
		super(value);
	}

	public DecimalNumber ()
	{
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Base end handling comes first; subtypes such as the control sum in GroupHeader1 call
		// this before adding their own tighter checks.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(17);
		((Parser)parser).checkTotalDigits(18);

	}
}
