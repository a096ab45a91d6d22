/*
 * Holds a postal address made of an optional country code and any number of address lines. Parsing
 * fills them, and printValue writes them back, Ctry first and then the lines.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddressSEPA extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Ctry".equals(localName) && parser.allowChild(0))
			{
				ctry = new CountryCode();
				return ctry;
			}
			// Each AdrLine appends a fresh Max70Text, so lines keep document order; the slot is
			// index 1 after Ctry at 0 and is checked with allowOrIsChild(-1, 1).
			if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 1))
			{
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Ctry", ctry);
		ps.printElements(null, "AdrLine", adrLines);
	}
	
	private static final long serialVersionUID = 1L;
	private CountryCode ctry;
	
	public CountryCode getCtry()
	{
		return ctry;
	}
	
	public void setCtry(CountryCode ctry)
	{
		this.ctry = ctry;
	}
	
	/**
	 * There is no setter, so callers add lines through getAdrLines, which returns this same list.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
	
	public List<Max70Text> getAdrLines()
	{
		return adrLines;
	}
}
