/*
 * Decimal element that, once read, asks the parser to check its fraction digits against 0 and its
 * total digits against 18.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public Number(BigDecimal value) {
		super(value);
	}

	public Number() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// After the inherited end handling, the parser is cast to this package's Parser for the
		// digit checks; any other ElementParser passed here throws ClassCastException.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(0);
		((Parser)parser).checkTotalDigits(18);
	}
	
	
}
