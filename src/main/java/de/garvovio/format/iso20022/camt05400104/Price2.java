/*
 * Models a price as a type and a value, both required. createChild stores each new child in its
 * field for the parser to fill, endElement checks up to position 1, and printValue writes Tp and
 * then Val.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Price2 extends EbicsElement
{
	private static final long	serialVersionUID	= 1L;

	private YieldedOrValueType1Choice tp;

	public YieldedOrValueType1Choice getTp()
	{
		return this.tp;
	}

	private PriceRateOrAmountChoice val;

	public PriceRateOrAmountChoice getVal()
	{
		return this.val;
	}

	public Price2(YieldedOrValueType1Choice tp, PriceRateOrAmountChoice Val)
	{
		this.tp = tp;
		this.val = Val;
	}

	public Price2()
	{
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new YieldedOrValueType1Choice();
			if ("Val".equals(localName) && parser.allowChild(1))
				return val = new PriceRateOrAmountChoice();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		// Position 1 is Val, so the check covers both fields that the two-argument constructor
		// sets.
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Val", val);
	}

}
