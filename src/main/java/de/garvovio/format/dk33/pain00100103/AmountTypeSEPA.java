/*
 * Wraps the instructed amount: createChild builds an InstdAmt child during parsing, endElement
 * checks the element when it closes, and printValue writes it back under the same name.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountTypeSEPA extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;
	
	/**
	InstdAmt
	**/
	public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt()
	{
		return instdAmt;
	}
	
	public AmountTypeSEPA(ActiveOrHistoricCurrencyAndAmountSEPA instdAmt)
	{
		this.instdAmt = instdAmt;
	}

	public AmountTypeSEPA()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			// Only "InstdAmt" in the parent's namespace at child position 0 creates the amount
			// object, which then reads its own Ccy attribute and value. Other names return null.
			if ( "InstdAmt".equals(localName) && parser.allowChild(0) )
				return this.instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
		}
    	
    	return null;
    }

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "InstdAmt", instdAmt);
	}
}
