package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Decimal restricted to whole numbers of at most 18 digits, for example 123456789012345678 passes
 * while 12.5 fails.
 */
public class Number extends DecimalElement {

	/**
	 * <p>Java class for Number complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="Number"&gt;
	 *   &lt;simpleContent&gt;
	 *     &lt;restriction base="&lt;urn:iso:std:iso:20022:tech:xsd:camt.054.001.02&gt;DecimalNumber"&gt;
	 *       &lt;totalDigits value="18"/&gt;
	 * 			&lt;fractionDigits value="0"/&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/simpleContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 *
	 */
	private static final long serialVersionUID = 1L;

	public Number(BigDecimal value) {
		super(value);
	}

	public Number() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The digit checks run only after the superclass has parsed the decimal. They rely on the
		// parser being a DecimalElement.Parser.
		super.endElement(parser);
		((DecimalElement.Parser) parser).checkFractionDigits(0);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}
	
}
