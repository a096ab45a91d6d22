package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Element for a postal address; the country is the only member that the constructor for mandatory
 * elements requires.
 */
public class PostalAddress1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	// Address type.
	private AddressType2Code adrTp;

	public AddressType2Code getAdrTp()
	{
		return adrTp;
	}

	public void setAdrTp(AddressType2Code adrTp)
	{
		this.adrTp = adrTp;
	}
	
	// Postal address, in free format text lines.
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
	
	/**
	 * Returns the live list, so callers add address lines to it directly; there is no setter, and
	 * the list starts empty rather than null.
	 */
	public List<Max70Text> getAdrLines()
	{
		return adrLines;
	}
	
	// Name of a street or thoroughfare.
	private Max70Text strtNm;

	public Max70Text getStrtNm()
	{
		return strtNm;
	}

	public void setStrtNm(Max70Text strtNm)
	{
		this.strtNm = strtNm;
	}
	
	// Number that identifies the position of a building on a street.
	private Max16Text bldgNb;

	public Max16Text getBldgNb()
	{
		return bldgNb;
	}

	public void setBldgNb(Max16Text bldgNb)
	{
		this.bldgNb = bldgNb;
	}
	
	// Identifier consisting of a group of letters and/or numbers that
	// is added to a postal address to assist the sorting of mail.
	private Max16Text pstCd;

	public Max16Text getPstCd()
	{
		return pstCd;
	}

	public void setPstCd(Max16Text pstCd)
	{
		this.pstCd = pstCd;
	}
	
	// Name of a built-up area, with defined boundaries, and a local
	// government.
	private Max35Text twnNm;

	public Max35Text getTwnNm()
	{
		return twnNm;
	}

	public void setTwnNm(Max35Text twnNm)
	{
		this.twnNm = twnNm;
	}
	
	// Identifies a subdivision of a country such as a state, region,
	// county.
	private Max35Text ctrySubDvsn;

	public Max35Text getCtrySubDvsn()
	{
		return ctrySubDvsn;
	}

	public void setCtrySubDvsn(Max35Text ctrySubDvsn)
	{
		this.ctrySubDvsn = ctrySubDvsn;
	}
	
	
	// Nation with its own government.
	private CountryCode ctry;

	public CountryCode getCtry()
	{
		return ctry;
	}
	
	// Constructor for mandatory elements.
	public PostalAddress1(CountryCode ctry) {
		this.ctry = ctry;
	}
	
	// Constructor for serialization.
	public PostalAddress1() {
	}
	
	/**
	 * Each child name is accepted only when the parser allows it at the given position, so the
	 * order AdrTp, AdrLine, StrtNm, BldgNb, PstCd, TwnNm, CtrySubDvsn, Ctry is enforced; a name
	 * not accepted here yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String parentUri,
			String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(parentUri))
		{
			if ("AdrTp".equals(localName) && parser.allowChild(0))
				return adrTp = new AddressType2Code();
			
			// AdrLine may repeat, so each occurrence is appended to adrLines instead of replacing
			// a field.
			if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
			
			if ("StrtNm".equals(localName) && parser.allowChild(-1, 2))
				return strtNm = new Max70Text();
			
			if ("BldgNb".equals(localName) && parser.allowChild(-1, 3))
				return bldgNb = new Max16Text();
			
			if ("PstCd".equals(localName) && parser.allowChild(-1, 4))
				return pstCd = new Max16Text();
			
			if ("TwnNm".equals(localName) && parser.allowChild(-1, 5))
				return twnNm = new Max35Text();
			
			if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 6))
				return ctrySubDvsn = new Max35Text();
			
			if ("Ctry".equals(localName) && parser.allowChild(-1, 7))
				return ctry = new CountryCode();
		}
		return null;
	}

	/**
	 * Checks at the end of the element that the mandatory child at position 7, Ctry, was seen.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(7);
	}
	
	/**
	 * Output order must match the order accepted in createChild, or the written XML would not
	 * parse back.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AdrTp", adrTp);
		ps.printElements(null, "AdrLine", adrLines);
		ps.printElement(null, "StrtNm", strtNm);
		ps.printElement(null, "BldgNb", bldgNb);
		ps.printElement(null, "PstCd", pstCd);
		ps.printElement(null, "TwnNm", twnNm);
		ps.printElement(null, "CtrySubDvsn", ctrySubDvsn);
		ps.printElement(null, "Ctry", ctry);
	}
}
