/*
 * Models a postal address: an address type, any number of free-form address lines, structured
 * street, building, post code, town and subdivision fields, and a country. Parsing maps each child
 * element name to a field in createChild and hands the new object back for the parser to fill.
 * printValue writes the fields in the same order as the indexes 0 to 7 used there. Country is the
 * only field taken by the one-argument constructor and the one checked when the element ends.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress1 extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	@Override
	public String name() {
		return "PostalAddress1";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream s) {}
	
	private AddressType2Code adrTp;
	/**
	 * Starts empty and is never replaced. There is no setter, so callers add lines through the
	 * list returned by getAdrLines.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
	private Max70Text strtNm;
	private Max16Text bldgNb;
	private Max16Text pstCd;
	private Max35Text twnNm;
	private Max35Text ctrySubDvsn;
	private CountryCode ctry;

	public AddressType2Code getAdrTp() {
		return adrTp;
	}

	public void setAdrTp(AddressType2Code newAdrTp) {
		this.adrTp = newAdrTp;
	}

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}

	public Max70Text getStrtNm() {
		return strtNm;
	}

	public void setStrtNm(Max70Text newStrtNm) {
		this.strtNm = newStrtNm;
	}

	public Max16Text getBldgNb() {
		return bldgNb;
	}

	public void setBldgNb(Max16Text newBldgNb) {
		this.bldgNb = newBldgNb;
	}

	public Max16Text getPstCd() {
		return pstCd;
	}

	public void setPstCd(Max16Text newPstCd) {
		this.pstCd = newPstCd;
	}

	public Max35Text getTwnNm() {
		return twnNm;
	}

	public void setTwnNm(Max35Text newTwnNm) {
		this.twnNm = newTwnNm;
	}

	public Max35Text getCtrySubDvsn() {
		return ctrySubDvsn;
	}

	public void setCtrySubDvsn(Max35Text newCtrySubDvsn) {
		this.ctrySubDvsn = newCtrySubDvsn;
	}

	public CountryCode getCtry() {
		return ctry;
	}

	public PostalAddress1(CountryCode ctry) {
		this.ctry = ctry;
	}

	public PostalAddress1() {}

	/**
	 * Each name is tied to the index of its position in printValue, from AdrTp at 0 to Ctry at 7.
	 * AdrLine alone uses allowOrIsChild and appends rather than assigns, so three AdrLine elements
	 * in a row yield a list of three. Every other branch overwrites its field.
	 */
	@Override
	protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
		if(p.isParentUri(uri)) {
			if("AdrTp".equals(localName) && p.allowChild(0)) {
				return adrTp = new AddressType2Code();
			}
			if("AdrLine".equals(localName) && p.allowOrIsChild(-1, 1)) {
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
			if("StrtNm".equals(localName) && p.allowChild(-1, 2)) {
				return strtNm = new Max70Text();
			}
			if("BldgNb".equals(localName) && p.allowChild(-1, 3)) {
				return bldgNb = new Max16Text();
			}
			if("PstCd".equals(localName) && p.allowChild(-1, 4)) {
				return pstCd = new Max16Text();
			}
			if("TwnNm".equals(localName) && p.allowChild(-1, 5)) {
				return twnNm = new Max35Text();
			}
			if("CtrySubDvsn".equals(localName) && p.allowChild(-1, 6)) {
				return ctrySubDvsn = new Max35Text();
			}
			if("Ctry".equals(localName) && p.allowChild(-1, 7)) {
				return ctry = new CountryCode();
			}
		}
		return null;
	}
	/**
	 * Passes 7, the index of Ctry, which is the field the one-argument constructor requires.
	 */
	protected void endElement(ElementParser p) throws SAXException {
		p.checkLastMandatory(7);
	}
	@Override
	protected void printValue(EbicsPrintStream s) {
		s.printElement(null, "AdrTp", adrTp);
		s.printElements(null, "AdrLine", adrLines);
		s.printElement(null, "StrtNm", strtNm);
		s.printElement(null, "BldgNb", bldgNb);
		s.printElement(null, "PstCd", pstCd);
		s.printElement(null, "TwnNm", twnNm);
		s.printElement(null, "CtrySubDvsn", ctrySubDvsn);
		s.printElement(null, "Ctry", ctry);
	}
}
