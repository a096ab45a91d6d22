/*
 * Identifies a security by an optional ISIN, any number of other identifiers and an optional
 * description. Only a no-argument constructor exists, so parts are set afterwards through setters
 * and the list, or by parsing. createChild matches the tags and printValue writes them in the same
 * order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class SecurityIdentification19 extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	private ISINOct2015Identifier iSIN;
	public ISINOct2015Identifier getISIN() { return iSIN; }
	public void setISIN( ISINOct2015Identifier val ) { iSIN = val; }
	/**
	 * Starts empty. Each OthrId tag appends a new entry, and the getter returns this list itself,
	 * which is the only way for callers to add entries.
	 */
	private List<OtherIdentification1> othrIds = new ArrayList<OtherIdentification1>(0);
	public List<OtherIdentification1> getOthrIds() { return othrIds; }
	private Max140Text desc;
	public Max140Text getDesc() { return desc; }
	public void setDesc( Max140Text val ) { desc = val; }
	public SecurityIdentification19() {}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name)
	throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("ISIN".equals(localName) && parser.allowChild(0)) return iSIN = new ISINOct2015Identifier();
			// -1 as the first number appears where no constructor-required tag comes earlier, as
			// for OthrId at 1 and Desc at 2.
			if ("OthrId".equals(localName) && parser.allowOrIsChild(-1,1))
			{
				OtherIdentification1 toReturn = new OtherIdentification1();
				othrIds.add(toReturn);
				return toReturn;
			}
			if ("Desc".equals(localName) && parser.allowChild(-1,2)) return desc = new Max140Text();
		}
		return null;
	}
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "ISIN", iSIN);
		ps.printElements(null, "OthrId", othrIds);
		ps.printElement(null, "Desc", desc);
	}	
}
