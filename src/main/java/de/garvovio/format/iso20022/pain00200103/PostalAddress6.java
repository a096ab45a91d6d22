/*
 * Holds nine single address fields and a list of AdrLine entries, which are set through setters or
 * created one by one by createChild while the parser reads the element. Each single field is tied
 * to a fixed slot number, from 0 for AdrTp to 8 for Ctry. AdrLine uses slot 9 with allowOrIsChild,
 * and each accepted AdrLine appends a new entry. printValue writes the children in that same slot
 * order and ends with all address lines.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress6 extends EbicsElement{
    private static final long serialVersionUID = 1L;

    /**
     * The text fields use three types: Max70Text for Dept, SubDept and StrtNm, Max16Text for
     * BldgNb and PstCd, and Max35Text for TwnNm and CtrySubDvsn.
     */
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

    public PostalAddress6() {}

    /**
     * Created empty and handed out live by getAdrLines; there is no setter, so code that builds an
     * address adds lines to this list.
     */
    private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

    public List<Max70Text> getAdrLines() {
    return adrLines;
}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // The slot numbers follow declaration order: AdrTp is checked with allowChild(0), and the
        // others with -1 and their index 1 to 8. For example, a StrtNm element asks
        // allowChild(-1,3) and, if that is allowed, replaces strtNm with a new empty Max70Text for
        // the parser to fill.
        if(parser.isParentUri(uri)) {
            if("AdrTp".equals(localName) && parser.allowChild(0))
                return adrTp = new AddressType2Code();
            else if("Dept".equals(localName) && parser.allowChild(-1,1))
                return dept = new Max70Text();
            else if("SubDept".equals(localName) && parser.allowChild(-1,2))
                return subDept = new Max70Text();
            else if("StrtNm".equals(localName) && parser.allowChild(-1,3))
                return strtNm = new Max70Text();
            else if("BldgNb".equals(localName) && parser.allowChild(-1,4))
                return bldgNb = new Max16Text();
            else if("PstCd".equals(localName) && parser.allowChild(-1,5))
                return pstCd = new Max16Text();
            else if("TwnNm".equals(localName) && parser.allowChild(-1,6))
                return twnNm = new Max35Text();
            else if("CtrySubDvsn".equals(localName) && parser.allowChild(-1,7))
                return ctrySubDvsn = new Max35Text();
            else if("Ctry".equals(localName) && parser.allowChild(-1,8))
                return ctry = new CountryCode();
            else if("AdrLine".equals(localName) && parser.allowOrIsChild(-1,9)) {
                Max70Text toReturn = new Max70Text();
                adrLines.add(toReturn);
                return toReturn;
            }
        }
        // Reached for another namespace, an unknown name, or a name the parser rejects at this
        // position.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Writes the children in slot order 0 to 9 with a null namespace, so the address lines
        // always come last.
        ps.printElement(null, "AdrTp", adrTp);
        ps.printElement(null, "Dept", dept);
        ps.printElement(null, "SubDept", subDept);
        ps.printElement(null, "StrtNm", strtNm);
        ps.printElement(null, "BldgNb", bldgNb);
        ps.printElement(null, "PstCd", pstCd);
        ps.printElement(null, "TwnNm", twnNm);
        ps.printElement(null, "CtrySubDvsn", ctrySubDvsn);
        ps.printElement(null, "Ctry", ctry);
        ps.printElements(null, "AdrLine", adrLines);
    }
}
