/*
 * Models the postal address used in this package's CH variant. Its children are address type,
 * department, sub-department, street, building number, postcode, town, country subdivision,
 * country, and a repeatable address line. During parsing, createChild creates each child as its
 * tag arrives and keeps it in the matching field, appending every AdrLine to a list. The setters
 * serve callers that build a message instead. printValue emits the fields in one fixed order that
 * follows the positions given to the parser in createChild.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress6_CH extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
	public PostalAddress6_CH() {

	}
	
	private AddressType2Code adrTp;

	public AddressType2Code getAdrTp() {
		return adrTp;
	}
	
	public void setAdrTp(AddressType2Code adrTp) {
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
	 * Initialised empty so that appending during parsing and printing afterwards need no null
	 * check. getAdrLines hands out this very list, so anything added to it is printed.
	 */
	private List<Max70Text> adrLines = new ArrayList <Max70Text> (0);

	public List<Max70Text> getAdrLines() {
		return adrLines;
	}
		
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		// Only tags in the parent's namespace are handled; others, and known names that fail their
		// allowChild check, return null.
		if (parser.isParentUri(uri)) {
			
			// The first branch uses allowChild(0). The rest pass -1 followed by their position,
			// running from 1 for Dept to 9 for AdrLine.
			if ("AdrTp".equals(localName) && parser.allowChild(0)) {
				
				// The field and the returned value are the same new object, so what the parser
				// fills stays reachable through getAdrTp.
				return adrTp = new AddressType2Code();
				
			} else if ("Dept".equals(localName) && parser.allowChild(-1, 1)) {
				
				return dept = new Max70Text();
				
			} else if ("SubDept".equals(localName) && parser.allowChild(-1, 2)) {
				
				return subDept = new Max70Text();
				
			} else if ("StrtNm".equals(localName) && parser.allowChild(-1, 3)) {
				
				return strtNm = new Max70Text();
				
			} else if ("BldgNb".equals(localName) && parser.allowChild(-1, 4)) {
				
				// Building number and postcode are Max16Text; town and subdivision are Max35Text;
				// department, street and address lines are Max70Text.
				return bldgNb = new Max16Text();
				
			} else if ("PstCd".equals(localName) && parser.allowChild(-1, 5)) {
				
				return pstCd = new Max16Text();
				
			} else if ("TwnNm".equals(localName) && parser.allowChild(-1, 6)) {
				
				return twnNm = new Max35Text();
				
			} else if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 7)) {
				
				return ctrySubDvsn = new Max35Text();
				
			} else if ("Ctry".equals(localName) && parser.allowChild(-1, 8)) {
				
				return ctry = new CountryCode();
				
			} else if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				
				// AdrLine is the one repeatable child: allowOrIsChild is checked and each tag adds
				// a fresh Max70Text, so three lines yield three list entries in arrival order.
				Max70Text toReturn = new Max70Text();
				adrLines.add (toReturn);
				return toReturn;
				
			}
		}	
			
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing follows the same position order, 0 to 9, that createChild uses.
		ps.printElement (null, "AdrTp", adrTp);
		ps.printElement (null, "Dept", dept);
		ps.printElement (null, "SubDept", subDept);
		ps.printElement (null, "StrtNm", strtNm);
		ps.printElement (null, "BldgNb", bldgNb);
		ps.printElement (null, "PstCd", pstCd);
		ps.printElement (null, "TwnNm", twnNm);
		ps.printElement (null, "CtrySubDvsn", ctrySubDvsn);
		ps.printElement (null, "Ctry", ctry);
		ps.printElements (null, "AdrLine", adrLines);
	}
}
