package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Decimal with at most 11 digits in total, of which at most 10 are after the point. For example,
 * 1.2345678901 passes, while 12.3456789012 has 12 digits and fails.
 */
public class PercentageRate extends DecimalElement {

	/**
	 * <p>Java class for PercentageRate complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="PercentageRate"&gt;
	 *   &lt;simpleContent&gt;
	 *     &lt;restriction base="&lt;urn:iso:std:iso:20022:tech:xsd:camt.054.001.02&gt;DecimalNumber"&gt;
	 *       &lt;totalDigits value="11"/&gt;
	 * 			&lt;fractionDigits value="10"/&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/simpleContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 *
	 */
	private static final long serialVersionUID = 1L;

	public PercentageRate(BigDecimal value) {
		super(value);
	}

	public PercentageRate() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The digit limits are checked only after the superclass has parsed the value, and they
		// assume a DecimalElement.Parser.
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(10);
		((DecimalElement.Parser) parser).checkTotalDigits(11);
	}
	
}
