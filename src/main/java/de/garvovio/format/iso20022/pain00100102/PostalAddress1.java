/*
 * Models a postal address with an address type, any number of address lines, street, building,
 * postcode, town, subdivision and country. createChild maps each child name to a fresh object:
 * address lines are appended to a list in document order, and every other child replaces its
 * single field. printValue emits the children in that same order, and endElement runs the parser's
 * mandatory check with index 7, the country's slot.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AddressType2Code adrTp;

	public AddressType2Code getAdrTp() {
		return adrTp;
	}

	public void setAdrTp(AddressType2Code adrTp) {
		this.adrTp = adrTp;
	}

	/**
	 * Starts empty rather than null. getAdrLines returns this live list and there is no setter, so
	 * callers add lines to it directly.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}

	private Max70Text strtNm ;

	public Max70Text getStrtNm() {
		return strtNm;
	}

	public void setStrtNm(Max70Text strtNm) {
		this.strtNm = strtNm;
	}

	private Max16Text bldgNb ;

	public Max16Text getBldgNb() {
		return bldgNb;
	}

	public void setBldgNb(Max16Text bldgNb) {
		this.bldgNb = bldgNb;
	}

	private Max16Text pstCd ;

	public Max16Text getPstCd() {
		return pstCd;
	}

	public void setPstCd(Max16Text pstCd) {
		this.pstCd = pstCd;
	}

	private Max35Text twnNm ;

	public Max35Text getTwnNm() {
		return twnNm;
	}

	public void setTwnNm(Max35Text twnNm) {
		this.twnNm = twnNm;
	}

	private Max35Text ctrySubDvsn ;

	public Max35Text getCtrySubDvsn() {
		return ctrySubDvsn;
	}

	public void setCtrySubDvsn(Max35Text ctrySubDvsn) {
		this.ctrySubDvsn = ctrySubDvsn;
	}

	private CountryCode ctry ;

	public CountryCode getCtry() {
		return ctry;
	}

	/**
	 * The country has no setter, so this constructor or parsing is the only way to set it.
	 */
	public PostalAddress1(CountryCode ctry) {
		super();
		this.ctry = ctry;
	}

	public PostalAddress1() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("AdrTp".equals(localName)
			&& parser.allowChild(0)) {
				return adrTp = new AddressType2Code();
			}
			// Only AdrLine uses allowOrIsChild, so repeated AdrLine elements each pass the check
			// and each adds one entry; three lines give a list of size three.
			if ("AdrLine".equals(localName)
			&& parser.allowOrIsChild(-1, 1)) {
				Max70Text toReturn = new Max70Text();
				adrLines .add(toReturn);
				return toReturn;
			}
			if ("StrtNm".equals(localName)
			&& parser.allowChild(-1, 2)) {
				return strtNm = new Max70Text();
			}
			if ("BldgNb".equals(localName)
			&& parser.allowChild(-1, 3)) {
				return bldgNb = new Max16Text();
			}
			if ("PstCd".equals(localName)
			&& parser.allowChild(-1, 4)) {
				return pstCd = new Max16Text();
			}
			if ("TwnNm".equals(localName)
			&& parser.allowChild(-1, 5)) {
				return twnNm = new Max35Text();
			}
			if ("CtrySubDvsn".equals(localName)
			&& parser.allowChild(-1, 6)) {
				return ctrySubDvsn = new Max35Text();
			}
			if ("Ctry".equals(localName)
			&& parser.allowChild(-1, 7)) {
				return ctry = new CountryCode();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 7 is the slot index that createChild gives to Ctry.
		parser.checkLastMandatory(7);
	}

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
