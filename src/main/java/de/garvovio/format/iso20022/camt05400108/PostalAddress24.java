package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific address, as defined by postal services.
 */
public class PostalAddress24 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Type of the postal address.
     */
    private AddressType3Choice adrTp;

    /**
     * Type of the postal address.
     */
    public AddressType3Choice getAdrTp() {
        return adrTp;
    }

    /**
     * Type of the postal address.
     */
    public void setAdrTp(AddressType3Choice adrTp) {
        this.adrTp = adrTp;
    }

    /**
     * Identification of a division of a large organisation or building.
     */
    private Max70Text dept;

    /**
     * Identification of a division of a large organisation or building.
     */
    public Max70Text getDept() {
        return dept;
    }

    /**
     * Identification of a division of a large organisation or building.
     */
    public void setDept(Max70Text dept) {
        this.dept = dept;
    }

    /**
     * Identification of a sub-division of a large organisation or building.
     */
    private Max70Text subDept;

    /**
     * Identification of a sub-division of a large organisation or building.
     */
    public Max70Text getSubDept() {
        return subDept;
    }

    /**
     * Identification of a sub-division of a large organisation or building.
     */
    public void setSubDept(Max70Text subDept) {
        this.subDept = subDept;
    }

    /**
     * Name of a street or thoroughfare.
     */
    private Max70Text strtNm;

    /**
     * Name of a street or thoroughfare.
     */
    public Max70Text getStrtNm() {
        return strtNm;
    }

    /**
     * Name of a street or thoroughfare.
     */
    public void setStrtNm(Max70Text strtNm) {
        this.strtNm = strtNm;
    }

    /**
     * Number that identifies the position of a building on a street.
     */
    private Max16Text bldgNb;

    /**
     * Number that identifies the position of a building on a street.
     */
    public Max16Text getBldgNb() {
        return bldgNb;
    }

    /**
     * Number that identifies the position of a building on a street.
     */
    public void setBldgNb(Max16Text bldgNb) {
        this.bldgNb = bldgNb;
    }

    /**
     * Name of the building or house.
     */
    private Max35Text bldgNm;

    /**
     * Name of the building or house.
     */
    public Max35Text getBldgNm() {
        return bldgNm;
    }

    /**
     * Name of the building or house.
     */
    public void setBldgNm(Max35Text bldgNm) {
        this.bldgNm = bldgNm;
    }

    /**
     * Floor or storey within a building.
     */
    private Max70Text flr;

    /**
     * Floor or storey within a building.
     */
    public Max70Text getFlr() {
        return flr;
    }

    /**
     * Floor or storey within a building.
     */
    public void setFlr(Max70Text flr) {
        this.flr = flr;
    }

    /**
     * Numbered or unnumbered box in a post office, assigned to a person or organisation, where letters are kept until called for.
     */
    private Max16Text pstBx;

    /**
     * Numbered or unnumbered box in a post office, assigned to a person or organisation, where letters are kept until called for.
     */
    public Max16Text getPstBx() {
        return pstBx;
    }

    /**
     * Numbered or unnumbered box in a post office, assigned to a person or organisation, where letters are kept until called for.
     */
    public void setPstBx(Max16Text pstBx) {
        this.pstBx = pstBx;
    }

    /**
     * Building room number.
     */
    private Max70Text room;

    /**
     * Building room number.
     */
    public Max70Text getRoom() {
        return room;
    }

    /**
     * Building room number.
     */
    public void setRoom(Max70Text room) {
        this.room = room;
    }

    /**
     * Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
     */
    private Max16Text pstCd;

    /**
     * Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
     */
    public Max16Text getPstCd() {
        return pstCd;
    }

    /**
     * Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
     */
    public void setPstCd(Max16Text pstCd) {
        this.pstCd = pstCd;
    }

    /**
     * Name of the town or city in an address.
     */
    private Max35Text twnNm;

    /**
     * Name of the town or city in an address.
     */
    public Max35Text getTwnNm() {
        return twnNm;
    }

    /**
     * Name of the town or city in an address.
     */
    public void setTwnNm(Max35Text twnNm) {
        this.twnNm = twnNm;
    }

    /**
     * Specific location name within the town.
     */
    private Max35Text twnLctnNm;

    /**
     * Specific location name within the town.
     */
    public Max35Text getTwnLctnNm() {
        return twnLctnNm;
    }

    /**
     * Specific location name within the town.
     */
    public void setTwnLctnNm(Max35Text twnLctnNm) {
        this.twnLctnNm = twnLctnNm;
    }

    /**
     * Name of a district.
     */
    private Max35Text dstrctNm;

    /**
     * Name of a district.
     */
    public Max35Text getDstrctNm() {
        return dstrctNm;
    }

    /**
     * Name of a district.
     */
    public void setDstrctNm(Max35Text dstrctNm) {
        this.dstrctNm = dstrctNm;
    }

    /**
     * Identifies a subdivision of a country such as state, region, county.
     */
    private Max35Text ctrySubDvsn;

    /**
     * Identifies a subdivision of a country such as state, region, county.
     */
    public Max35Text getCtrySubDvsn() {
        return ctrySubDvsn;
    }

    /**
     * Identifies a subdivision of a country such as state, region, county.
     */
    public void setCtrySubDvsn(Max35Text ctrySubDvsn) {
        this.ctrySubDvsn = ctrySubDvsn;
    }

    /**
     * Nation with its own government.
     */
    private CountryCode ctry;

    /**
     * Nation with its own government.
     */
    public CountryCode getCtry() {
        return ctry;
    }

    /**
     * Nation with its own government.
     */
    public void setCtry(CountryCode ctry) {
        this.ctry = ctry;
    }

    /**
     * Information that locates and identifies a specific address, as defined by postal services, presented in free format text.
     */
    private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

    /**
     * Information that locates and identifies a specific address, as defined by postal services, presented in free format text.
     */
    public List<Max70Text> getAdrLines() {
        // The live list is returned with no setter, so callers add or remove address lines through
        // it directly.
        return adrLines;
    }

    /**
     * Child elements must arrive in schema order; the second argument to allowChild is the
     * position of the element in the sequence, so reordering these checks or their indexes changes
     * which documents are accepted.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Elements from any other namespace are not treated as children of the address and are
        // handed back to the parser unclaimed.
        if (!parser.isParentUri(uri))
            return null;

        // AdrTp is position 0 and the only one checked with a single index; every later element
        // passes -1 as its first argument, so all of them can be preceded by any earlier sibling
        // or appear first.
        if ("AdrTp".equals(localName) && parser.allowChild(0))
            return adrTp = new AddressType3Choice();

        // Each optional single element overwrites its field when it is parsed, so the field holds
        // whatever the parser fills into the returned object.
        if ("Dept".equals(localName) && parser.allowChild(-1, 1))
            return dept = new Max70Text();

        if ("SubDept".equals(localName) && parser.allowChild(-1, 2))
            return subDept = new Max70Text();

        if ("StrtNm".equals(localName) && parser.allowChild(-1, 3))
            return strtNm = new Max70Text();

        if ("BldgNb".equals(localName) && parser.allowChild(-1, 4))
            return bldgNb = new Max16Text();

        if ("BldgNm".equals(localName) && parser.allowChild(-1, 5))
            return bldgNm = new Max35Text();

        if ("Flr".equals(localName) && parser.allowChild(-1, 6))
            return flr = new Max70Text();

        if ("PstBx".equals(localName) && parser.allowChild(-1, 7))
            return pstBx = new Max16Text();

        if ("Room".equals(localName) && parser.allowChild(-1, 8))
            return room = new Max70Text();

        if ("PstCd".equals(localName) && parser.allowChild(-1, 9))
            return pstCd = new Max16Text();

        if ("TwnNm".equals(localName) && parser.allowChild(-1, 10))
            return twnNm = new Max35Text();

        if ("TwnLctnNm".equals(localName) && parser.allowChild(-1, 11))
            return twnLctnNm = new Max35Text();

        if ("DstrctNm".equals(localName) && parser.allowChild(-1, 12))
            return dstrctNm = new Max35Text();

        if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 13))
            return ctrySubDvsn = new Max35Text();

        if ("Ctry".equals(localName) && parser.allowChild(-1, 14))
            return ctry = new CountryCode();

        // AdrLine is the only repeating element: allowOrIsChild also accepts it when the previous
        // child was an AdrLine, and each occurrence appends a new entry to adrLines instead of
        // replacing a field.
        if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 15)) {
            Max70Text toReturn = new Max70Text();
            // The entry is added before its text is parsed, so the list order follows document
            // order and the returned object is filled in place.
            adrLines.add(toReturn);
            return toReturn;
        }

        // Returning null marks the element as not belonging here, including a known name that
        // arrives out of order.
        return null;
    }

    /**
     * The print order mirrors the parse order in createChild, so a printed address reads back in
     * the same sequence; fields left null are passed to printElement just like set ones.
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
        // All address lines are written in list order; an empty list still reaches printElements.
        ps.printElements(null, "AdrLine", adrLines);
    }
}
