/*
 * Pairs an optional discount type (Tp) with a required amount (Amt), built either through the
 * one-argument constructor plus setTp or by the parser via createChild, and written back by
 * printValue with Tp before Amt.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for DiscountAmountAndType1 complex type.</p>
 * 
 * <div>
 * 
 * <pre>
 * &lt;complexType name="DiscountAmountAndType1"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="Tp" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}DiscountAmountType1Choice" minOccurs="0"/&gt;
 *     &lt;element name="Amt" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}ActiveOrHistoricCurrencyAndAmount"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * </div>
 * 
 */
public class DiscountAmountAndType1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	private DiscountAmountType1Choice tp;
	private ActiveOrHistoricCurrencyAndAmount amt;
	
	public DiscountAmountType1Choice getTp()
    {
		return tp;
	}
	public void setTp(DiscountAmountType1Choice tp)
    {
		this.tp = tp;
	}
	public ActiveOrHistoricCurrencyAndAmount getAmt()
    {
		return amt;
	}
	/**
	 * Does not allow optional children
	 */
	public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt)
    {
		// Sets only the amount; tp stays null until setTp or parsing supplies it, and amt has no
		// setter.
		this.amt = amt;
	}
	public DiscountAmountAndType1()
    {
	}
	
	/**
	 * Tp is checked at position 0 and Amt at position 1, with -1 as Amt's extra first argument;
	 * any other name or namespace returns null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new DiscountAmountType1Choice();
			if ("Amt".equals(localName) && parser.allowChild(-1, 1))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}
	/**
	 * Passes 1, the position of Amt, to the parser's mandatory check when the element closes.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
