/*
 * Holds an amount range with a lower and an upper boundary, both of type AmountRangeBoundary1.
 * Both are set together by the constructor or by parsing. createChild accepts FrAmt with
 * allowChild number 0 and ToAmt with number 1, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FromToAmountRange
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private AmountRangeBoundary1 frAmt;
	public AmountRangeBoundary1 getFrAmt() { return frAmt; }
	
	private AmountRangeBoundary1 toAmt;
	public AmountRangeBoundary1 getToAmt() { return toAmt; }
	
	public FromToAmountRange(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt)
	{
		this.frAmt = frAmt;
		this.toAmt = toAmt;
	}
	
	public FromToAmountRange() {}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("FrAmt".equals(localName) && parser.allowChild(0))
			{
				return frAmt = new AmountRangeBoundary1();
			}
			if ("ToAmt".equals(localName) && parser.allowChild(1))
			{
				return toAmt = new AmountRangeBoundary1();
			}
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser)
		throws SAXException
	{
		// The argument 1 matches the allowChild number of ToAmt, the later of the two fields the
		// constructor takes.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream out)
	{
		out.printElement(null, "FrAmt", frAmt);
		out.printElement(null, "ToAmt", toAmt);
	}
}
