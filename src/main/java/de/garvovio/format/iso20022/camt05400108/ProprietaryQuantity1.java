package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Proprietary format for a quantity.
 */
public class ProprietaryQuantity1 extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	private Max35Text tp;
	
	/**
	 * Definition of the type of quantity.
	 */
	
	public Max35Text getTp() {
		return tp;
	}
	
	private Max35Text qty;
	
	/**
	 * Value of the quantity.
	 */
	
	public Max35Text getQty() {
		return qty;
	}
	
	/**
	 * Same shape as ProprietaryPrice2, with a text quantity in place of an amount.
	 */
	public ProprietaryQuantity1(Max35Text tp, Max35Text qty) {
		this.tp = tp;
		this.qty = qty;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public ProprietaryQuantity1() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Tp has index 0 and Qty index 1, so they must arrive in that order.
			if ("Tp".equals(localName) && parser.allowChild(0))
			{
				return tp = new Max35Text();
			}
			if ("Qty".equals(localName) && parser.allowChild(1))
			{
				return qty = new Max35Text();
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
		// Index 1 makes Qty the last required child, so closing without it raises an error.
		parser.checkLastMandatory(1);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Printing in parse order lets the output be read back by this class.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Qty", qty);
	}
}
