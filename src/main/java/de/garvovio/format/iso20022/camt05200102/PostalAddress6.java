/*
 * Represents a postal address: nine optional single fields followed by any number of address
 * lines. Parsing fills each field through createChild as its tag appears, and the number passed to
 * the parser is the tag's place in the expected order. printValue writes the fields back in that
 * same order, with address lines last. Single fields are set through setters or parsing; address
 * lines are added to the list returned by getAdrLines.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress6 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private AddressType2Code adrTp;
	private Max70Text dept;
	private Max70Text subDept;
	private Max70Text strtNm;
	private Max16Text bldgNb;
	private Max16Text pstCd;
	private Max35Text twnNm;
	private Max35Text ctrySubDvsn;
	private CountryCode ctry;
	
	public AddressType2Code getAdrTp() {
		return adrTp;
	}
	public void setAdrTp(AddressType2Code adrTp) {
		this.adrTp = adrTp;
	}
	public Max70Text getDept() {
		return dept;
	}
	public void setDept(Max70Text dept) {
		this.dept = dept;
	}
	public Max70Text getSubDept() {
		return subDept;
	}
	public void setSubDept(Max70Text subDept) {
		this.subDept = subDept;
	}
	public Max70Text getStrtNm() {
		return strtNm;
	}
	public void setStrtNm(Max70Text strtNm) {
		this.strtNm = strtNm;
	}
	public Max16Text getBldgNb() {
		return bldgNb;
	}
	public void setBldgNb(Max16Text bldgNb) {
		this.bldgNb = bldgNb;
	}
	public Max16Text getPstCd() {
		return pstCd;
	}
	public void setPstCd(Max16Text pstCd) {
		this.pstCd = pstCd;
	}
	public Max35Text getTwnNm() {
		return twnNm;
	}
	public void setTwnNm(Max35Text twnNm) {
		this.twnNm = twnNm;
	}
	public Max35Text getCtrySubDvsn() {
		return ctrySubDvsn;
	}
	public void setCtrySubDvsn(Max35Text ctrySubDvsn) {
		this.ctrySubDvsn = ctrySubDvsn;
	}
	public CountryCode getCtry() {
		return ctry;
	}
	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}
	/**
	 * Starts empty rather than null, so parsing and printing need no null check. getAdrLines hands
	 * out this same list, so lines added or removed through it change the address.
	 */
	private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
	public List<Max70Text> getAdrLines(){ return adrLines; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			// Only AdrTp calls allowChild with the single index 0. Each later field passes -1
			// together with its position, 1 for Dept up to 8 for Ctry.
			if("AdrTp".equals(localName)&&parser.allowChild(0)){
				return adrTp = new AddressType2Code();
			}
			if("Dept".equals(localName)&&parser.allowChild(-1,1)){
				return dept = new Max70Text();
			}
			if("SubDept".equals(localName)&&parser.allowChild(-1,2)){
				return subDept = new Max70Text();
			}
			if("StrtNm".equals(localName)&&parser.allowChild(-1,3)){
				return strtNm = new Max70Text();
			}
			if("BldgNb".equals(localName)&&parser.allowChild(-1,4)){
				return bldgNb = new Max16Text();
			}
			if("PstCd".equals(localName)&&parser.allowChild(-1,5)){
				return pstCd = new Max16Text();
			}
			if("TwnNm".equals(localName)&&parser.allowChild(-1,6)){
				return twnNm = new Max35Text();
			}
			if("CtrySubDvsn".equals(localName)&&parser.allowChild(-1,7)){
				return ctrySubDvsn = new Max35Text();
			}
			if("Ctry".equals(localName)&&parser.allowChild(-1,8)){
				return ctry = new CountryCode();
			}
			// AdrLine may repeat, so it uses allowOrIsChild at position 9 and appends a new
			// element on each tag instead of replacing a field. Three AdrLine tags give a list of
			// three.
			if("AdrLine".equals(localName)&&parser.allowOrIsChild(-1,9)){
				Max70Text toReturn = new Max70Text();
				adrLines.add(toReturn);
				return toReturn;
			}

		}
		// A tag from another namespace or with an unknown name yields null.
		return null;
	}
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Writes in the same order as the positions used in createChild. Single fields that were
		// never set or parsed are still null when handed over here.
		ps.printElement(null,"AdrTp",adrTp);
		ps.printElement(null,"Dept",dept);
		ps.printElement(null,"SubDept",subDept);
		ps.printElement(null,"StrtNm",strtNm);
		ps.printElement(null,"BldgNb",bldgNb);
		ps.printElement(null,"PstCd",pstCd);
		ps.printElement(null,"TwnNm",twnNm);
		ps.printElement(null,"CtrySubDvsn",ctrySubDvsn);
		ps.printElement(null,"Ctry",ctry);
		ps.printElements(null,"AdrLine",adrLines);
	}

}
