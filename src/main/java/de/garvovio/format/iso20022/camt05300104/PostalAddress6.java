package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific address, as defined by postal services.
 */
public class PostalAddress6 extends EbicsElement {
    /**
     * Every child is optional and there is no endElement check, so an empty address parses.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Element: Classification of a postal address. <br/>
     * Type: {@link AddressType2Code}
     */
    private AddressType2Code adrTp;

    /**
     * Get classification of a postal address. <br/>
     * This method returns the child element {@link #adrTp}.
     *
     * @return The AdrTp (AddressType2Code).
     */
    public AddressType2Code getAdrTp() {
        return adrTp;
    }

    /**
     * Set classification of a postal address. <br/>
     * This method sets the child element {@link #adrTp}.
     *
     * @param adrTp
     *            The AdrTp (AddressType2Code).
     */
    public void setAdrTp(AddressType2Code adrTp) {
        this.adrTp = adrTp;
    }

    /**
     * Element: Identification of a division of a large organisation or building. <br/>
     * Type: {@link Max70Text}
     */
    private Max70Text dept;

    /**
     * Get identification of a division of a large organisation or building. <br/>
     * This method returns the child element {@link #dept}.
     *
     * @return The Dept (Max70Text).
     */
    public Max70Text getDept() {
        return dept;
    }

    /**
     * Set identification of a division of a large organisation or building. <br/>
     * This method sets the child element {@link #dept}.
     *
     * @param dept
     *            The Dept (Max70Text).
     */
    public void setDept(Max70Text dept) {
        this.dept = dept;
    }

    /**
     * Element: Identification of a sub-division of a large organisation or building. <br/>
     * Type: {@link Max70Text}
     */
    private Max70Text subDept;

    /**
     * Get identification of a sub-division of a large organisation or building. <br/>
     * This method returns the child element {@link #subDept}.
     *
     * @return The SubDept (Max70Text).
     */
    public Max70Text getSubDept() {
        return subDept;
    }

    /**
     * Set identification of a sub-division of a large organisation or building. <br/>
     * This method sets the child element {@link #subDept}.
     *
     * @param subDept
     *            The SubDept (Max70Text).
     */
    public void setSubDept(Max70Text subDept) {
        this.subDept = subDept;
    }

    /**
     * Element: Name of a street or thoroughfare. <br/>
     * Type: {@link Max70Text}
     */
    private Max70Text strtNm;

    /**
     * Get name of a street or thoroughfare. <br/>
     * This method returns the child element {@link #strtNm}.
     *
     * @return The StrtNm (Max70Text).
     */
    public Max70Text getStrtNm() {
        return strtNm;
    }

    /**
     * Set name of a street or thoroughfare. <br/>
     * This method sets the child element {@link #strtNm}.
     *
     * @param strtNm
     *            The StrtNm (Max70Text).
     */
    public void setStrtNm(Max70Text strtNm) {
        this.strtNm = strtNm;
    }

    /**
     * Element: Number that identifies the position of a building on a street. <br/>
     * Type: {@link Max16Text}
     */
    private Max16Text bldgNb;

    /**
     * Get number that identifies the position of a building on a street. <br/>
     * This method returns the child element {@link #bldgNb}.
     *
     * @return The BldgNb (Max16Text).
     */
    public Max16Text getBldgNb() {
        return bldgNb;
    }

    /**
     * Set number that identifies the position of a building on a street. <br/>
     * This method sets the child element {@link #bldgNb}.
     *
     * @param bldgNb
     *            The BldgNb (Max16Text).
     */
    public void setBldgNb(Max16Text bldgNb) {
        this.bldgNb = bldgNb;
    }

    /**
     * Element: Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail. <br/>
     * Type: {@link Max16Text}
     */
    private Max16Text pstCd;

    /**
     * Get identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail. <br/>
     * This method returns the child element {@link #pstCd}.
     *
     * @return The PstCd (Max16Text).
     */
    public Max16Text getPstCd() {
        return pstCd;
    }

    /**
     * Set identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail. <br/>
     * This method sets the child element {@link #pstCd}.
     *
     * @param pstCd
     *            The PstCd (Max16Text).
     */
    public void setPstCd(Max16Text pstCd) {
        this.pstCd = pstCd;
    }

    /**
     * Element: Name of a built-up area, with defined boundaries, and a local government. <br/>
     * Type: {@link Max35Text}
     */
    private Max35Text twnNm;

    /**
     * Get name of a built-up area, with defined boundaries, and a local government. <br/>
     * This method returns the child element {@link #twnNm}.
     *
     * @return The TwnNm (Max35Text).
     */
    public Max35Text getTwnNm() {
        return twnNm;
    }

    /**
     * Set name of a built-up area, with defined boundaries, and a local government. <br/>
     * This method sets the child element {@link #twnNm}.
     *
     * @param twnNm
     *            The TwnNm (Max35Text).
     */
    public void setTwnNm(Max35Text twnNm) {
        this.twnNm = twnNm;
    }

    /**
     * Element: Identifies a subdivision of a country such as state, region, county. <br/>
     * Type: {@link Max35Text}
     */
    private Max35Text ctrySubDvsn;

    /**
     * Get identifies a subdivision of a country such as state, region, county. <br/>
     * This method returns the child element {@link #ctrySubDvsn}.
     *
     * @return The CtrySubDvsn (Max35Text).
     */
    public Max35Text getCtrySubDvsn() {
        return ctrySubDvsn;
    }

    /**
     * Set identifies a subdivision of a country such as state, region, county. <br/>
     * This method sets the child element {@link #ctrySubDvsn}.
     *
     * @param ctrySubDvsn
     *            The CtrySubDvsn (Max35Text).
     */
    public void setCtrySubDvsn(Max35Text ctrySubDvsn) {
        this.ctrySubDvsn = ctrySubDvsn;
    }

    /**
     * Element: Nation with its own government. <br/>
     * Type: {@link CountryCode}
     */
    private CountryCode ctry;

    /**
     * Get nation with its own government. <br/>
     * This method returns the child element {@link #ctry}.
     *
     * @return The Ctry (CountryCode).
     */
    public CountryCode getCtry() {
        return ctry;
    }

    /**
     * Set nation with its own government. <br/>
     * This method sets the child element {@link #ctry}.
     *
     * @param ctry
     *            The Ctry (CountryCode).
     */
    public void setCtry(CountryCode ctry) {
        this.ctry = ctry;
    }

    /**
     * Element: Information that locates and identifies a specific address, as defined by postal services, presented in free format text. <br/>
     * Type: {@link Max70Text}
     */
    private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

    /**
     * Get information that locates and identifies a specific address, as defined by postal services, presented in free format text. <br/>
     * This method returns the child element {@link #adrLines}.
     *
     * @return The AdrLine (list of Max70Text).
     */
    public List<Max70Text> getAdrLines() {
        return adrLines;
    }

    /**
     * Index -1 lets each element also be the first child, because AdrTp is optional; the second
     * index is its sequence position, so e.g. PstCd (5) may not come after TwnNm (6).
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("AdrTp".equals(localName) && parser.allowChild(0)) {
                return adrTp = new AddressType2Code();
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
            if ("PstCd".equals(localName) && parser.allowChild(-1, 5)) {
                return pstCd = new Max16Text();
            }
            if ("TwnNm".equals(localName) && parser.allowChild(-1, 6)) {
                return twnNm = new Max35Text();
            }
            if ("CtrySubDvsn".equals(localName) && parser.allowChild(-1, 7)) {
                return ctrySubDvsn = new Max35Text();
            }
            if ("Ctry".equals(localName) && parser.allowChild(-1, 8)) {
                return ctry = new CountryCode();
            }
            // AdrLine may repeat and each line is appended in order.
            if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 9)) {
                Max70Text toReturn = new Max70Text();
                adrLines.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Children are written in schema order regardless of the order the setters were called in.
     */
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
        ps.printElements(null, "AdrLine", adrLines);
    }
}
