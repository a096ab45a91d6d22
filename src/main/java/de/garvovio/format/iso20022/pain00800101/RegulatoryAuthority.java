/*
 * Holds a regulatory authority's name and country, both settable and parsed from the AuthrtyNm and
 * AuthrtyCtry tags. Each tag fills its field at parse time, and printValue writes them in that
 * same order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RegulatoryAuthority extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	// Entity requiring specific information for regulatory or statutory purposes.
	private Max70Text authrtyNm;

	public Max70Text getAuthrtyNm()
	{
		return authrtyNm;
	}

	public void setAuthrtyNm(Max70Text authrtyNm)
	{
		this.authrtyNm = authrtyNm;
	}
	
	// Country of the regulatory authority.
	private CountryCode authrtyCtry;

	public CountryCode getAuthrtyCtry()
	{
		return authrtyCtry;
	}

	public void setAuthrtyCtry(CountryCode authrtyCtry)
	{
		this.authrtyCtry = authrtyCtry;
	}
	
	/**
	 * Returns null for any other tag or namespace, leaving the parser to decide what to do with
	 * it.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String parentUri,
			String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(parentUri))
		{
			if ("AuthrtyNm".equals(localName) && parser.allowChild(0))
				return authrtyNm = new Max70Text();
			
			// AuthrtyCtry is position 1, after AuthrtyNm at 0, the same order printValue uses.
			if ("AuthrtyCtry".equals(localName) && parser.allowChild(-1, 1))
				return authrtyCtry = new CountryCode();
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AuthrtyNm", authrtyNm);
		ps.printElement(null, "AuthrtyCtry", authrtyCtry);
	}
}
