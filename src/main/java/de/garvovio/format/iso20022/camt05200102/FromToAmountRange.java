/*
 * Represents an amount range with a lower bound (FrAmt) and an upper bound (ToAmt) of the same
 * boundary type, both set by the two-argument constructor. While reading, createChild fills them
 * from child elements at indexes 0 and 1. endElement passes 1, the index of ToAmt, to
 * checkLastMandatory.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FromToAmountRange extends EbicsElement
{
	private static final long serialVersionUID = 1;
	
	private AmountRangeBoundary1 frAmt;
	
	public AmountRangeBoundary1 getFrAmt()
	{
		return frAmt;
	}

	private AmountRangeBoundary1 toAmt;
	
	public AmountRangeBoundary1 getToAmt()
	{
		return toAmt;
	}

	public FromToAmountRange(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt)
	{
		this.frAmt = frAmt;
		this.toAmt = toAmt;
	}
	
	public FromToAmountRange()
	{

	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("FrAmt".equals(localName) && parser.allowChild(0)) return frAmt = new AmountRangeBoundary1();
			// Unlike FrAmt, this uses index 1, its place after FrAmt in the sequence.
			if("ToAmt".equals(localName) && parser.allowChild(1)) return toAmt = new AmountRangeBoundary1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// FrAmt is written before ToAmt, in the same order that createChild indexes them.
		ps.printElement(null, "FrAmt", frAmt);
		ps.printElement(null, "ToAmt", toAmt);
	}
}
