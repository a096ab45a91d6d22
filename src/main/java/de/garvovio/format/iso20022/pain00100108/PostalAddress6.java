package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific address, expressed as
 * a postal address.
 */
public class PostalAddress6 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Type of address.
     */
    private AddressType2Code adrTp;
    /**
     * Returns Type of address.
     */
    public AddressType2Code getAdrTp() {
        return adrTp;
    }
    /**
     * Sets Type of address.
     */
    public void setAdrTp(AddressType2Code adrTp) {
        this.adrTp = adrTp;
    }

    /**
     * Identification of a division of a large organisation or building.
     */
    private Max70Text dept;
    /**
     * Returns Identification of a division of a large organisation or building.
     */
    public Max70Text getDept() {
        return dept;
    }
    /**
     * Sets Identification of a division of a large organisation or building.
     */
    public void setDept(Max70Text dept) {
        this.dept = dept;
    }

    /**
     * Identification of a sub-division of a large organisation or building.
     */
    private Max70Text subDept;
    /**
     * Returns Identification of a sub-division of a large organisation or building.
     */
    public Max70Text getSubDept() {
        return subDept;
    }
    /**
     * Sets Identification of a sub-division of a large organisation or building.
     */
    public void setSubDept(Max70Text subDept) {
        this.subDept = subDept;
    }

    /**
     * Name of a street or thoroughfare.
     */
    private Max70Text strtNm;
    /**
     * Returns Name of a street or thoroughfare.
     */
    public Max70Text getStrtNm() {
        return strtNm;
    }
    /**
     * Sets Name of a street or thoroughfare.
     */
    public void setStrtNm(Max70Text strtNm) {
        this.strtNm = strtNm;
    }

    /**
     * Number that identifies the position of a building on a street.
     */
    private Max16Text bldgNb;
    /**
     * Returns Number that identifies the position of a building on a street.
     */
    public Max16Text getBldgNb() {
        return bldgNb;
    }
    /**
     * Sets Number that identifies the position of a building on a street.
     */
    public void setBldgNb(Max16Text bldgNb) {
        this.bldgNb = bldgNb;
    }

    /**
     * Identifier consisting of a group of letters and/or numbers that is
     * added to a postal address to assist the sorting of mail.
     */
    private Max16Text pstCd;
    /**
     * Returns Identifier consisting of a group of letters and/or numbers that is
     * added to a postal address to assist the sorting of mail.
     */
    public Max16Text getPstCd() {
        return pstCd;
    }
    /**
     * Sets Identifier consisting of a group of letters and/or numbers that is
     * added to a postal address to assist the sorting of mail.
     */
    public void setPstCd(Max16Text pstCd) {
        this.pstCd = pstCd;
    }

    /**
     * Name of a built-up area, with defined boundaries, and a local
     * government.
     */
    private Max35Text twnNm;
    /**
     * Returns Name of a built-up area, with defined boundaries, and a local
     * government.
     */
    public Max35Text getTwnNm() {
        return twnNm;
    }
    /**
     * Sets Name of a built-up area, with defined boundaries, and a local
     * government.
     */
    public void setTwnNm(Max35Text twnNm) {
        this.twnNm = twnNm;
    }

    /**
     * Identifies a subdivision of a country such as a state, region, county.
     */
    private Max35Text ctrySubDvsn;
    /**
     * Returns Identifies a subdivision of a country such as a state, region, county.
     */
    public Max35Text getCtrySubDvsn() {
        return ctrySubDvsn;
    }
    /**
     * Sets Identifies a subdivision of a country such as a state, region, county.
     */
    public void setCtrySubDvsn(Max35Text ctrySubDvsn) {
        this.ctrySubDvsn = ctrySubDvsn;
    }

    /**
     * Nation with its own government.
     */
    private CountryCode ctry;
    /**
     * Returns Nation with its own government.
     */
    public CountryCode getCtry() {
        return ctry;
    }
    /**
     * Sets Nation with its own government.
     */
    public void setCtry(CountryCode ctry) {
        this.ctry = ctry;
    }

    /**
     * Information that locates and identifies a specific address as defined
     * by postal services.
     */
    private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
    /**
     * Returns Information that locates and identifies a specific address as defined
     * by postal services.
     */
    public List<Max70Text> getAdrLines() {
        return adrLines;
    }

    /**
     * Maps each child tag in the parent's namespace to a fresh field value and returns it so the
     * parser fills it. The index passed to allowChild is the position of the element in the schema
     * sequence, so the tests run in document order; a tag out of order or in another namespace is
     * not accepted here and null is returned.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Elements for this element
            if ("AdrTp".equals(localName) && parser.allowChild(0)) {
                return adrTp = new AddressType2Code();
            } else
            if ("Dept".equals(localName) && parser.allowChild(-1, 1)) {
                return dept = new Max70Text();
            } else
            if ("SubDept".equals(localName) && parser.allowChild(-1, 2)) {
                return subDept = new Max70Text();
            } else
            if ("StrtNm".equals(localName) && parser.allowChild(-1, 3)) {
                return strtNm = new Max70Text();
            } else
            if ("BldgNb".equals(localName) && parser.allowChild(-1, 4)) {
                return bldgNb = new Max16Text();
            } else
            if ("PstCd".equals(localName) && parser.allowChild(-1, 5)) {
                return pstCd = new Max16Text();
            } else
            if ("TwnNm".equals(localName) && parser.allowChild(-1, 6)) {
                return twnNm = new Max35Text();
            } else
            if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 7)) {
                return ctrySubDvsn = new Max35Text();
            } else
            if ("Ctry".equals(localName) && parser.allowChild(-1, 8)) {
                return ctry = new CountryCode();
            } else
            if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 9)) {
                Max70Text toReturn = new Max70Text();
                adrLines.add(toReturn);
                return toReturn;
            }
        }
        // This element was not handled by this method
        return null;
    }

    @Override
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
        // Repeated lines are printed last, one element per list entry. An empty list gives no
        // AdrLine element.
        ps.printElements(null, "AdrLine", adrLines);
    }

}
