/*
 * Models a postal address as a set of optional child elements that are built up during SAX parsing
 * and written back out in the same fixed order. createChild maps each child tag in the parent's
 * namespace to a new field value and lets the parser check its place in the sequence. printValue
 * emits the fields in that same order. Only the address lines can repeat, and they collect in a
 * list; every other child is held in a single field that a later occurrence would replace.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific address, as defined by postal services or in free format text.
 */
public class PostalAddress6 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private AddressType2Code adrTp;
    public AddressType2Code getAdrTp() { return adrTp; }
    public void setAdrTp(AddressType2Code adrTp) { this.adrTp = adrTp; }

    private Max70Text dept;
    public Max70Text getDept() { return dept; }
    public void setDept(Max70Text dept) { this.dept = dept; }

    private Max70Text subDept;
    public Max70Text getSubDept() { return subDept; }
    public void setSubDept(Max70Text subDept) { this.subDept = subDept; }

    private Max70Text strtNm;
    public Max70Text getStrtNm() { return strtNm; }
    public void setStrtNm(Max70Text strtNm) { this.strtNm = strtNm; }

    private Max16Text bldgNb;
    public Max16Text getBldgNb() { return bldgNb; }
    public void setBldgNb(Max16Text bldgNb) { this.bldgNb = bldgNb; }

    private Max16Text pstCd;
    public Max16Text getPstCd() { return pstCd; }
    public void setPstCd(Max16Text pstCd) { this.pstCd = pstCd; }

    private Max35Text twnNm;
    public Max35Text getTwnNm() { return twnNm; }
    public void setTwnNm(Max35Text twnNm) { this.twnNm = twnNm; }

    private Max35Text ctrySubDvsn;
    public Max35Text getCtrySubDvsn() { return ctrySubDvsn; }
    public void setCtrySubDvsn(Max35Text ctrySubDvsn) { this.ctrySubDvsn = ctrySubDvsn; }

    private CountryCode ctry;
    public CountryCode getCtry() { return ctry; }
    public void setCtry(CountryCode ctry) { this.ctry = ctry; }

    /**
     * Starts empty and has no setter, so callers add lines through the returned list. Parsing
     * appends one entry per AdrLine tag, in document order.
     */
    private List<Max70Text> adrLines = new ArrayList<>(0);
    public List<Max70Text> getAdrLines() { return adrLines; }

    public PostalAddress6() { super(); }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        // Children from another namespace return null. So do names not listed here and tags whose
        // position the parser refuses.
        if (parser.isParentUri(uri)) {
            // Only the first child passes a single index. The others pass -1 with their sequence
            // position, and the parser decides from these arguments whether the tag may appear
            // here.
            if ("AdrTp".equals(localName) && parser.allowChild(0)) return adrTp = new AddressType2Code();
            if ("Dept".equals(localName) && parser.allowChild(-1, 1)) return dept = new Max70Text();
            if ("SubDept".equals(localName) && parser.allowChild(-1, 2)) return subDept = new Max70Text();
            if ("StrtNm".equals(localName) && parser.allowChild(-1, 3)) return strtNm = new Max70Text();
            if ("BldgNb".equals(localName) && parser.allowChild(-1, 4)) return bldgNb = new Max16Text();
            if ("PstCd".equals(localName) && parser.allowChild(-1, 5)) return pstCd = new Max16Text();
            if ("TwnNm".equals(localName) && parser.allowChild(-1, 6)) return twnNm = new Max35Text();
            if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 7)) return ctrySubDvsn = new Max35Text();
            if ("Ctry".equals(localName) && parser.allowChild(-1, 8)) return ctry = new CountryCode();
            // The one repeatable child uses allowOrIsChild instead of allowChild. Each AdrLine tag
            // at position 9 then gets its own new Max70Text, which is appended to the list.
            if ("AdrLine".equals(localName) && (parser.allowOrIsChild(-1, 9))) {
                final Max70Text toReturn = new Max70Text();
                this.adrLines.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // The order here mirrors the indices in createChild, so written output keeps the sequence
        // the parser accepts.
        ps.printElement(null, "AdrTp", this.adrTp);
        ps.printElement(null, "Dept", this.dept);
        ps.printElement(null, "SubDept", this.subDept);
        ps.printElement(null, "StrtNm", this.strtNm);
        ps.printElement(null, "BldgNb", this.bldgNb);
        ps.printElement(null, "PstCd", this.pstCd);
        ps.printElement(null, "TwnNm", this.twnNm);
        ps.printElement(null, "CtrySubDvsn", this.ctrySubDvsn);
        ps.printElement(null, "Ctry", this.ctry);
        ps.printElements(null, "AdrLine", this.adrLines);
    }

}
