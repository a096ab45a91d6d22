/*
 * Holds a postal address for XML parsing and printing: fifteen single-valued parts plus a
 * repeatable list of address lines. While parsing, createChild maps each child element name to its
 * field and checks it with the parser using its position in a fixed order (0 to 15). printValue
 * writes the fields back in that same order, so parsed and printed sequences match. Single parts
 * can be set by parsing or through the setters, while address lines are reachable only through the
 * list returned by getAdrLines.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress24 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private AddressType3Choice adrTp;

	public AddressType3Choice getAdrTp() {
		return adrTp;
	}
	public void setAdrTp(AddressType3Choice adrTp) {
		this.adrTp = adrTp;
	}
	private Max70Text dept;

	public Max70Text getDept() {
		return dept;
	}
	public void setDept(Max70Text dept) {
		this.dept = dept;
	}
	private Max70Text subDept;

	public Max70Text getSubDept() {
		return subDept;
	}
	public void setSubDept(Max70Text subDept) {
		this.subDept = subDept;
	}
	private Max70Text strtNm;

	public Max70Text getStrtNm() {
		return strtNm;
	}
	public void setStrtNm(Max70Text strtNm) {
		this.strtNm = strtNm;
	}
	private Max16Text bldgNb;

	public Max16Text getBldgNb() {
		return bldgNb;
	}
	public void setBldgNb(Max16Text bldgNb) {
		this.bldgNb = bldgNb;
	}
	private Max35Text bldgNm;

	public Max35Text getBldgNm() {
		return bldgNm;
	}
	public void setBldgNm(Max35Text bldgNm) {
		this.bldgNm = bldgNm;
	}
	private Max70Text flr;

	public Max70Text getFlr() {
		return flr;
	}
	public void setFlr(Max70Text flr) {
		this.flr = flr;
	}
	private Max16Text pstBx;

	public Max16Text getPstBx() {
		return pstBx;
	}
	public void setPstBx(Max16Text pstBx) {
		this.pstBx = pstBx;
	}
	private Max70Text room;

	public Max70Text getRoom() {
		return room;
	}
	public void setRoom(Max70Text room) {
		this.room = room;
	}
	private Max16Text pstCd;

	public Max16Text getPstCd() {
		return pstCd;
	}
	public void setPstCd(Max16Text pstCd) {
		this.pstCd = pstCd;
	}
	private Max35Text twnNm;

	public Max35Text getTwnNm() {
		return twnNm;
	}
	public void setTwnNm(Max35Text twnNm) {
		this.twnNm = twnNm;
	}
	private Max35Text twnLctnNm;

	public Max35Text getTwnLctnNm() {
		return twnLctnNm;
	}
	public void setTwnLctnNm(Max35Text twnLctnNm) {
		this.twnLctnNm = twnLctnNm;
	}
	private Max35Text dstrctNm;

	public Max35Text getDstrctNm() {
		return dstrctNm;
	}
	public void setDstrctNm(Max35Text dstrctNm) {
		this.dstrctNm = dstrctNm;
	}
	private Max35Text ctrySubDvsn;

	public Max35Text getCtrySubDvsn() {
		return ctrySubDvsn;
	}
	public void setCtrySubDvsn(Max35Text ctrySubDvsn) {
		this.ctrySubDvsn = ctrySubDvsn;
	}
	private CountryCode ctry;

	public CountryCode getCtry() {
		return ctry;
	}
	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}
	/**
	 * Starts as an empty list and is never reassigned, so it is never null. With no setter,
	 * callers add lines to the very list that getAdrLines returns.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}
	/**
	 * Called for each child element met while parsing this address. A match creates the matching
	 * text, code or choice object, stores it in its field and returns it so the parser can fill
	 * it. A later match for the same name replaces the earlier object in the field.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only children whose namespace URI matches this element's are considered; any other URI
		// falls through to null.
		if (parser.isParentUri(uri)) {
			// AdrTp is the first position and is checked with allowChild(0). Every later single
			// element passes -1 plus its own position, from Dept at 1 through Ctry at 14.
			if ("AdrTp".equals(localName) && parser.allowChild(0)) {
				return adrTp = new AddressType3Choice();
			}
			if ("Dept".equals(localName) && parser.allowChild(-1, 1)) {
				return dept = new Max70Text();
			}
			if ("SubDept".equals(localName) && parser.allowChild(-1, 2)) {
				return subDept = new Max70Text();
			}
			if ("StrtNm".equals(localName) && parser.allowChild(-1, 3)) {
				return strtNm = new Max70Text();
			}
			if ("BldgNb".equals(localName) && parser.allowChild(-1, 4)) {
				return bldgNb = new Max16Text();
			}
			if ("BldgNm".equals(localName) && parser.allowChild(-1, 5)) {
				return bldgNm = new Max35Text();
			}
			if ("Flr".equals(localName) && parser.allowChild(-1, 6)) {
				return flr = new Max70Text();
			}
			if ("PstBx".equals(localName) && parser.allowChild(-1, 7)) {
				return pstBx = new Max16Text();
			}
			if ("Room".equals(localName) && parser.allowChild(-1, 8)) {
				return room = new Max70Text();
			}
			if ("PstCd".equals(localName) && parser.allowChild(-1, 9)) {
				return pstCd = new Max16Text();
			}
			if ("TwnNm".equals(localName) && parser.allowChild(-1, 10)) {
				return twnNm = new Max35Text();
			}
			if ("TwnLctnNm".equals(localName) && parser.allowChild(-1, 11)) {
				return twnLctnNm = new Max35Text();
			}
			if ("DstrctNm".equals(localName) && parser.allowChild(-1, 12)) {
				return dstrctNm = new Max35Text();
			}
			if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 13)) {
				return ctrySubDvsn = new Max35Text();
			}
			if ("Ctry".equals(localName) && parser.allowChild(-1, 14)) {
				return ctry = new CountryCode();
			}
			// AdrLine is the one repeatable child and is checked with allowOrIsChild instead of
			// allowChild. Each accepted occurrence appends a fresh Max70Text, so three AdrLine
			// elements give a list of three in document order.
			if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 15)) {
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}
		}
		// Null tells the caller that this element does not take the child, either because the name
		// is unknown or because the parser refused its position.
		return null;
	}

	/**
	 * The write order mirrors the positions used in createChild, AdrTp first and AdrLine last.
	 * Changing one order without the other would print a sequence that this class reads back
	 * differently.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AdrTp", adrTp);
		ps.printElement(null, "Dept", dept);
		ps.printElement(null, "SubDept", subDept);
		ps.printElement(null, "StrtNm", strtNm);
		ps.printElement(null, "BldgNb", bldgNb);
		ps.printElement(null, "BldgNm", bldgNm);
		ps.printElement(null, "Flr", flr);
		ps.printElement(null, "PstBx", pstBx);
		ps.printElement(null, "Room", room);
		ps.printElement(null, "PstCd", pstCd);
		ps.printElement(null, "TwnNm", twnNm);
		ps.printElement(null, "TwnLctnNm", twnLctnNm);
		ps.printElement(null, "DstrctNm", dstrctNm);
		ps.printElement(null, "CtrySubDvsn", ctrySubDvsn);
		ps.printElement(null, "Ctry", ctry);
		// printElements writes one AdrLine element per list entry, in list order.
		ps.printElements(null, "AdrLine", adrLines);
	}
}
