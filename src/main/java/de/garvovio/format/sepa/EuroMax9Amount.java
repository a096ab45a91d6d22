/*
 * Holds a euro amount whose Ccy attribute is always written as EUR, and whose parser checks that
 * attribute and reads the text as a BigDecimal.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class EuroMax9Amount extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	final BigDecimal amount;

	public EuroMax9Amount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public BigDecimal getAmount() {
		return amount;
	}
	
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		// Fixed to EUR, so no currency is stored on the object.
		ps.addAttribute("Ccy", "EUR");
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// BigDecimal.toString keeps the scale, so an amount built from "12.50" prints as 12.50.
		ps.print(amount.toString());
	}
	
	public static class Parser extends SimpleStringElement.Parser {

		@Override
		protected void setAttributes(EbicsAttributes attributes) throws SAXException {
			attributes.checkFixed("Ccy", "EUR");
		}
		
		@Override
		protected EbicsElement endElement() throws SAXException {
			// new BigDecimal throws NumberFormatException when the condensed text is not a valid
			// decimal.
			return new EuroMax9Amount(new BigDecimal(getCondensed()));
		}

	}

}
