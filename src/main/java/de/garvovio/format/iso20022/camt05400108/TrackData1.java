/*
 * Holds a track record made of an optional TrckNb number and a TrckVal text of up to the length
 * its type allows. createChild creates and stores whichever of the two tags arrives, with indices
 * 0 and 1. When the element closes, endElement passes index 1, the index of TrckVal, to
 * checkLastMandatory. printValue writes TrckNb and then TrckVal.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TrackData1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Exact1NumericText trckNb;
	/**
	 * @return the trckNb
	 */
	public Exact1NumericText getTrckNb()
	{
		return trckNb;
	}
	
	/**
	 * @param trckNb the trckNb to set
	 */
	public void setTrckNb(Exact1NumericText trckNb)
	{
		this.trckNb = trckNb;
	}
	
	/**
	 * Has no setter. TrckVal is set only by the one-argument constructor or while parsing.
	 */
	private Max140Text trckVal;
	/**
	 * @return the trckVal
	 */
	public Max140Text getTrckVal()
	{
		return trckVal;
	}
	
	public TrackData1(Max140Text trckVal)
	{
		this.trckVal = trckVal;
	}
	
	public TrackData1()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("TrckNb".equals(localName))
			{
				// TrckNb passes the bare index 0, while TrckVal passes -1 and 1, the same pattern
				// used for the first and later children in the other sequence types here.
				if (parser.allowChild(0))
					return trckNb = new Exact1NumericText();
			}
			if ("TrckVal".equals(localName))
			{
				if (parser.allowChild(-1, 1))
					return trckVal = new Max140Text();
			}
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The 1 is TrckVal's index in createChild, and TrckVal is the field the one-argument
		// constructor takes.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null,"TrckNb",trckNb);
		ps.printElement(null,"TrckVal",trckVal);
	}
}
