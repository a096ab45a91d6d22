package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Rate for currency exchange at the time the entry was created. 
 */
public class Rate4 extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	private RateType4Choice tp;
	
	/**
	 * Type of rate for currency exchange at the time the entry was created. 
	 */
	
	public RateType4Choice getTp() {
		return tp;
	}
	
	private ActiveOrHistoricCurrencyAndAmountRange2 vldtyRg;
	
	/**
	 * Specific range of values defined by a currency and the corresponding currency unit amounts. 
	 */
	
	public ActiveOrHistoricCurrencyAndAmountRange2 getVldtyRg() {
		return vldtyRg;
	}
	
	/**
	 * Specific range of values defined by a currency and the corresponding currency unit amounts. 
	 * @param vldtyRg see public method
	 */
	
	public void setVldtyRg(ActiveOrHistoricCurrencyAndAmountRange2 vldtyRg) {
		this.vldtyRg = vldtyRg;
	}
	
	/**
	 * Only Tp is required; VldtyRg is optional and set through its own setter.
	 */
	public Rate4(RateType4Choice tp) {
		this.tp = tp;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public Rate4() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Tp is at index 0 and VldtyRg at index 1, and they are parsed in that order.
			if ("Tp".equals(localName) && parser.allowChild(0))
			{
				return tp = new RateType4Choice();
			}
			if ("VldtyRg".equals(localName) && parser.allowChild(1))
			{
				return vldtyRg = new ActiveOrHistoricCurrencyAndAmountRange2();
			}
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 0 makes Tp the last mandatory child, so VldtyRg may be left out.
		parser.checkLastMandatory(0);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Output order follows the parse order.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "VldtyRg", vldtyRg);
	}
}
