/*
 * Holds one postal address as a node that is both filled from XML and written back to it. While
 * parsing, createChild is asked about each child tag. It matches the tag's local name, stores a
 * new empty typed node in the matching field or appends it to adrLines, and returns that node for
 * the parser to fill. printValue later writes the fields back in one fixed order, with the address
 * lines last. Every field except adrLines also has a setter, so an address can be built in code
 * without parsing.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Type zur Angabe einer postalischen Adresse.
	 */
	private de.garvovio.format.dk31.camt02900106.AddressType2Code adrTp;

	public de.garvovio.format.dk31.camt02900106.AddressType2Code getAdrTp() {
		return adrTp;
	}

	public void setAdrTp(
			de.garvovio.format.dk31.camt02900106.AddressType2Code adrTp) {
		this.adrTp = adrTp;
	}

	/**
	 * Identifikation einer Organisationseinheit oder einer Abteilung einer grösseren Organisation.
	 */
	private de.garvovio.format.dk31.camt02900106.Max70Text dept;

	public de.garvovio.format.dk31.camt02900106.Max70Text getDept() {
		return dept;
	}

	public void setDept(de.garvovio.format.dk31.camt02900106.Max70Text dept) {
		this.dept = dept;
	}

	/**
	 * Identifikation einer Organisationseinheit oder einer Division einer Unterabteilung.
	 */
	private de.garvovio.format.dk31.camt02900106.Max70Text subDept;

	public de.garvovio.format.dk31.camt02900106.Max70Text getSubDept() {
		return subDept;
	}

	public void setSubDept(
			de.garvovio.format.dk31.camt02900106.Max70Text subDept) {
		this.subDept = subDept;
	}

	/**
	 * Name einer Strasse oder einer anderen Adresslinie.
	 */
	private de.garvovio.format.dk31.camt02900106.Max70Text strtNm;

	public de.garvovio.format.dk31.camt02900106.Max70Text getStrtNm() {
		return strtNm;
	}

	public void setStrtNm(
			de.garvovio.format.dk31.camt02900106.Max70Text strtNm) {
		this.strtNm = strtNm;
	}

	/**
	 * Nummer, das innerhalb einer Strasse, eine spezifische Liegenschaft identifiziert.
	 */
	private de.garvovio.format.dk31.camt02900106.Max16Text bldgNb;

	public de.garvovio.format.dk31.camt02900106.Max16Text getBldgNb() {
		return bldgNb;
	}

	public void setBldgNb(
			de.garvovio.format.dk31.camt02900106.Max16Text bldgNb) {
		this.bldgNb = bldgNb;
	}

	/**
	 * Identifikation eines Postcodes.
	 */
	private de.garvovio.format.dk31.camt02900106.Max16Text pstCd;

	public de.garvovio.format.dk31.camt02900106.Max16Text getPstCd() {
		return pstCd;
	}

	public void setPstCd(de.garvovio.format.dk31.camt02900106.Max16Text pstCd) {
		this.pstCd = pstCd;
	}

	/**
	 * Name einer Ortschaft (City).
	 */
	private de.garvovio.format.dk31.camt02900106.Max35Text twnNm;

	public de.garvovio.format.dk31.camt02900106.Max35Text getTwnNm() {
		return twnNm;
	}

	public void setTwnNm(
			de.garvovio.format.dk31.camt02900106.Max35Text twnNm) {
		this.twnNm = twnNm;
	}

	/**
	 * Identifikation eines Landes oder einer Staatssephäre.
	 */
	private de.garvovio.format.dk31.camt02900106.Max35Text ctrySubDvsn;

	public de.garvovio.format.dk31.camt02900106.Max35Text getCtrySubDvsn() {
		return ctrySubDvsn;
	}

	public void setCtrySubDvsn(
			de.garvovio.format.dk31.camt02900106.Max35Text ctrySubDvsn) {
		this.ctrySubDvsn = ctrySubDvsn;
	}

	/**
	 * Nation oder Territorium.
	 */
	private de.garvovio.format.dk31.camt02900106.CountryCode ctry;

	public de.garvovio.format.dk31.camt02900106.CountryCode getCtry() {
		return ctry;
	}

	public void setCtry(
			de.garvovio.format.dk31.camt02900106.CountryCode ctry) {
		this.ctry = ctry;
	}

	/**
	 * Adresse als freier Text.
	 */
	private List<de.garvovio.format.dk31.camt02900106.Max70Text> adrLines;

	/**
	 * Returns the list field itself rather than a copy, so callers add or remove address lines
	 * through it; there is no setter for it.
	 */
	public List<de.garvovio.format.dk31.camt02900106.Max70Text> getAdrLines() {
		return adrLines;
	}

	/**
	 * adrLines is created here and never reassigned, so it is never null for parsing or printing.
	 * A capacity of zero defers allocation until the first line is added.
	 */
	public PostalAddress6() {
		adrLines = new ArrayList<de.garvovio.format.dk31.camt02900106.Max70Text>(0);
	}

	/**
	 * Maps a child tag to a new empty node, records it on this address and returns it. Tags whose
	 * uri fails isParentUri, or names not listed, fall through to null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			// AdrTp passes a single position, 0. The later tags pass -1 and their own position,
			// numbered 1 to 9 in the same order that printValue writes them.
			if ("AdrTp".equals(localName) && parser.allowChild(0)) {
				return adrTp = new de.garvovio.format.dk31.camt02900106.AddressType2Code();
			}
			// A single-valued field is simply reassigned, so if the parser accepts the same tag
			// twice, only the last node stays reachable from this object.
			if ("Dept".equals(localName) && parser.allowChild(-1, 1)) {
				return dept = new de.garvovio.format.dk31.camt02900106.Max70Text();
			}
			if ("SubDept".equals(localName) && parser.allowChild(-1, 2)) {
				return subDept = new de.garvovio.format.dk31.camt02900106.Max70Text();
			}
			if ("StrtNm".equals(localName) && parser.allowChild(-1, 3)) {
				return strtNm = new de.garvovio.format.dk31.camt02900106.Max70Text();
			}
			if ("BldgNb".equals(localName) && parser.allowChild(-1, 4)) {
				return bldgNb = new de.garvovio.format.dk31.camt02900106.Max16Text();
			}
			if ("PstCd".equals(localName) && parser.allowChild(-1, 5)) {
				return pstCd = new de.garvovio.format.dk31.camt02900106.Max16Text();
			}
			if ("TwnNm".equals(localName) && parser.allowChild(-1, 6)) {
				return twnNm = new de.garvovio.format.dk31.camt02900106.Max35Text();
			}
			if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 7)) {
				return ctrySubDvsn = new de.garvovio.format.dk31.camt02900106.Max35Text();
			}
			if ("Ctry".equals(localName) && parser.allowChild(-1, 8)) {
				return ctry = new de.garvovio.format.dk31.camt02900106.CountryCode();
			}
			// AdrLine uses allowOrIsChild instead of allowChild. Each accepted occurrence appends
			// a separate node, so three AdrLine tags yield a list of three in document order.
			if ("AdrLine".equals(localName)
					&& parser.allowOrIsChild(-1, 9)) {
				de.garvovio.format.dk31.camt02900106.Max70Text toReturn = new de.garvovio.format.dk31.camt02900106.Max70Text();
				this.adrLines.add(toReturn);
				return toReturn;
			}
		}
		// Returning null reports that no child of this address matched; what happens next is left
		// to the parser.
		return null;
	}

	/**
	 * Writes the children with no namespace argument. The order of these calls is the order of the
	 * XML output, so reordering them changes the document produced.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AdrTp", adrTp);
		ps.printElement(null, "Dept", dept);
		ps.printElement(null, "SubDept", subDept);
		ps.printElement(null, "StrtNm", strtNm);
		ps.printElement(null, "BldgNb", bldgNb);
		ps.printElement(null, "PstCd", pstCd);
		ps.printElement(null, "TwnNm", twnNm);
		ps.printElement(null, "CtrySubDvsn", ctrySubDvsn);
		ps.printElement(null, "Ctry", ctry);
		// The address-line list is written last through printElements, matching its position 9 in
		// createChild.
		ps.printElements(null, "AdrLine", adrLines);
	}
}
