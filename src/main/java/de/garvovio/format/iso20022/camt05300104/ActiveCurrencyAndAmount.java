/*
 * Non-negative amount element that also carries a mandatory Ccy attribute holding an
 * ActiveCurrencyCode. On output, addAttributes writes Ccy after the attributes from the parent
 * class. On input, setAttributes creates a fresh code object, stores it in ccy and passes it to
 * setMandatoryValue to be filled.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount
	extends ActiveCurrencyAndAmount_SimpleType
{
	private static final long serialVersionUID = 1L;

	private ActiveCurrencyCode ccy;
	/**
	 * Specifies the currency of the amount.
	 */
	public ActiveCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveCurrencyAndAmount(final java.math.BigDecimal value, final ActiveCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveCurrencyAndAmount() {
	}
	
	@Override
	protected void addAttributes(final EbicsPrintStream printStream) {
		super.addAttributes(printStream);
		printStream.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(final EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		attributes.setMandatoryValue("Ccy", ccy = new ActiveCurrencyCode());
	}

}
