/*
 * Represents a postal address element with fifteen single-valued parts and a repeatable list of
 * address lines. createChild turns each recognised child element into a new value object, stores
 * it in its field and returns it for the parser to fill. printValue writes the same sixteen names
 * in the same order, so a parsed address is written back in that order. Every single-valued part
 * has a getter and a setter. The address lines have no setter and are changed through the list
 * that getAdrLines returns.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress24 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Only the address type is a structured choice object. The remaining parts are the Max16Text,
	 * Max35Text and Max70Text text types or a CountryCode.
	 */
	private AddressType3Choice adrTp;
	private Max70Text dept;
	private Max70Text subDept;
	private Max70Text strtNm;
	private Max16Text bldgNb;
	private Max35Text bldgNm;
	private Max70Text flr;
	private Max16Text pstBx;
	private Max70Text room;
	private Max16Text pstCd;
	private Max35Text twnNm;
	private Max35Text twnLctnNm;
	private Max35Text dstrctNm;
	private Max35Text ctrySubDvsn;
	private CountryCode ctry;
	public AddressType3Choice getAdrTp() {return adrTp;}
	public void setAdrTp(AddressType3Choice adrTp) {this.adrTp = adrTp;}
	public Max70Text getDept() {return dept;}
	public void setDept(Max70Text dept) {this.dept = dept;}
	public Max70Text getSubDept() {return subDept;}
	public void setSubDept(Max70Text subDept) {this.subDept = subDept;}
	public Max70Text getStrtNm() {return strtNm;}
	public void setStrtNm(Max70Text strtNm) {this.strtNm = strtNm;}
	public Max16Text getBldgNb() {return bldgNb;}
	public void setBldgNb(Max16Text bldgNb) {this.bldgNb = bldgNb;}
	public Max35Text getBldgNm() {return bldgNm;}
	public void setBldgNm(Max35Text bldgNm) {this.bldgNm = bldgNm;}
	public Max70Text getFlr() {return flr;}
	public void setFlr(Max70Text flr) {this.flr = flr;}
	public Max16Text getPstBx() {return pstBx;}
	public void setPstBx(Max16Text pstBx) {this.pstBx = pstBx;}
	public Max70Text getRoom() {return room;}
	public void setRoom(Max70Text room) {this.room = room;}
	public Max16Text getPstCd() {return pstCd;}
	public void setPstCd(Max16Text pstCd) {this.pstCd = pstCd;}
	public Max35Text getTwnNm() {return twnNm;}
	public void setTwnNm(Max35Text twnNm) {this.twnNm = twnNm;}
	public Max35Text getTwnLctnNm() {return twnLctnNm;}
	public void setTwnLctnNm(Max35Text twnLctnNm) {this.twnLctnNm = twnLctnNm;}
	public Max35Text getDstrctNm() {return dstrctNm;}
	public void setDstrctNm(Max35Text dstrctNm) {this.dstrctNm = dstrctNm;}
	public Max35Text getCtrySubDvsn() {return ctrySubDvsn;}
	public void setCtrySubDvsn(Max35Text ctrySubDvsn) {this.ctrySubDvsn = ctrySubDvsn;}
	public CountryCode getCtry() {return ctry;}
	public void setCtry(CountryCode ctry) {this.ctry = ctry;}
	/**
	 * Declared after the accessors but handled last in both parsing and printing. It starts empty
	 * and is never null, and each AdrLine element appends one entry in document order.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
	public List<Max70Text> getAdrLines() {return adrLines;}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only elements in the parent's namespace are considered. Any other element, an unknown
		// name or a position the parser rejects returns null.
		if(parser.isParentUri(uri)) {
			// AdrTp is checked with the single index 0. Every later part passes -1 followed by its
			// own index from 1 to 15, which matches the order printValue writes them.
			if("AdrTp".equals(localName) && parser.allowChild(0)) {return this.adrTp = new AddressType3Choice(); }
			if("Dept".equals(localName) && parser.allowChild(-1, 1)) {return this.dept = new Max70Text(); }
			if("SubDept".equals(localName) && parser.allowChild(-1, 2)) {return this.subDept = new Max70Text(); }
			if("StrtNm".equals(localName) && parser.allowChild(-1, 3)) {return this.strtNm = new Max70Text(); }
			if("BldgNb".equals(localName) && parser.allowChild(-1, 4)) {return this.bldgNb = new Max16Text(); }
			if("BldgNm".equals(localName) && parser.allowChild(-1, 5)) {return this.bldgNm = new Max35Text(); }
			if("Flr".equals(localName) && parser.allowChild(-1, 6)) {return this.flr = new Max70Text(); }
			if("PstBx".equals(localName) && parser.allowChild(-1, 7)) {return this.pstBx = new Max16Text(); }
			if("Room".equals(localName) && parser.allowChild(-1, 8)) {return this.room = new Max70Text(); }
			if("PstCd".equals(localName) && parser.allowChild(-1, 9)) {return this.pstCd = new Max16Text(); }
			if("TwnNm".equals(localName) && parser.allowChild(-1, 10)) {return this.twnNm = new Max35Text(); }
			if("TwnLctnNm".equals(localName) && parser.allowChild(-1, 11)) {return this.twnLctnNm = new Max35Text(); }
			if("DstrctNm".equals(localName) && parser.allowChild(-1, 12)) {return this.dstrctNm = new Max35Text(); }
			if("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 13)) {return this.ctrySubDvsn = new Max35Text(); }
			if("Ctry".equals(localName) && parser.allowChild(-1, 14)) {return this.ctry = new CountryCode(); }
			// AdrLine is the only list-backed part. Each match appends a new Max70Text instead of
			// assigning a field.
			if("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 15)) {Max70Text toReturn = new Max70Text(); adrLines.add(toReturn); return toReturn; }
		}
		return null;
	}
	
	/**
	 * Writes the parts in the same order createChild indexes them, with the address lines last.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {ps.printElement(null, "AdrTp", adrTp); ps.printElement(null, "Dept", dept); ps.printElement(null, "SubDept", subDept); ps.printElement(null, "StrtNm", strtNm); ps.printElement(null, "BldgNb", bldgNb); ps.printElement(null, "BldgNm", bldgNm); ps.printElement(null, "Flr", flr); ps.printElement(null, "PstBx", pstBx); ps.printElement(null, "Room", room); ps.printElement(null, "PstCd", pstCd); ps.printElement(null, "TwnNm", twnNm); ps.printElement(null, "TwnLctnNm", twnLctnNm); ps.printElement(null, "DstrctNm", dstrctNm); ps.printElement(null, "CtrySubDvsn", ctrySubDvsn); ps.printElement(null, "Ctry", ctry); ps.printElements(null, "AdrLine", adrLines); }
}
