package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** 
 * <p>Specifies details of the monetary value associated to a code, and how the amount is used in the calculation of the discount.</p>
 */
public class DiscountAmountAndType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * <p>Entity specifying how the discount amount is used in the discount calculation.</p>
	 */
	private DiscountAmountType1Choice tp;

	
	/**
	 * @return Entity specifying how the discount amount is used in the discount calculation.
	 */
	public DiscountAmountType1Choice getTp() {
		return tp;
	}

	
	/**
	 * @param tp Entity specifying how the discount amount is used in the discount calculation.
	 */
	public void setTp(DiscountAmountType1Choice tp) {
		this.tp = tp;
	}

	
	/**
	 * <p>Amount of money associated to the code.</p>
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;

	
	/**
	 * @return Amount of money associated to the code.
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	
	/**
	 * Constructor using fields.
	 * 
	 * @param amt	<p>Amount of money associated to the code.</p>
	 */
	public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	
	/**
	 * Empty constructor.<br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public DiscountAmountAndType1() {}
	
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp is optional, so Amt takes (-1, 1) and may appear without a preceding Tp.
			if ("Tp".equals(localName) && parser.allowChild(0))
				return this.tp = new DiscountAmountType1Choice();
			else if ("Amt".equals(localName) && parser.allowChild(-1, 1))
				return this.amt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}

	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Amt at index 1 is the last mandatory child, so a missing amount is rejected even when Tp
		// is present.
		parser.checkLastMandatory(1);
	}
	
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Tp is printed before Amt to keep the schema sequence.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
