package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific address, as defined by postal services.
 * 
 */
public class PostalAddress6
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;
    /**
     * Identifies the nature of the postal address.
     * (Optional)
     * 
     */
    private AddressType2Code adrTp;
    /**
     * Identification of a division of a large organisation or building.
     * (Optional)
     * 
     */
    private Max70Text dept;
    /**
     * Identification of a sub-division of a large organisation or building.
     * (Optional)
     * 
     */
    private Max70Text subDept;
    /**
     * Name of a street or thoroughfare.
     * (Optional)
     * 
     */
    private Max70Text strtNm;
    /**
     * Number that identifies the position of a building on a street.
     * (Optional)
     * 
     */
    private Max16Text bldgNb;
    /**
     * Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
     * (Optional)
     * 
     */
    private Max16Text pstCd;
    /**
     * Name of a built-up area, with defined boundaries, and a local government.
     * (Optional)
     * 
     */
    private Max35Text twnNm;
    /**
     * Identifies a subdivision of a country such as state, region, county.
     * (Optional)
     * 
     */
    private Max35Text ctrySubDvsn;
    /**
     * Nation with its own government.
     * (Optional)
     * 
     */
    private CountryCode ctry;

    /**
     * Identifies the nature of the postal address.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link AddressType2Code }
     *     
     */
    public AddressType2Code getAdrTp() {
        return adrTp;
    }

    /**
     * Identifies the nature of the postal address.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link AddressType2Code }
     *     
     */
    public void setAdrTp(AddressType2Code value) {
        this.adrTp = value;
    }

    /**
     * Identification of a division of a large organisation or building.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max70Text }
     *     
     */
    public Max70Text getDept() {
        return dept;
    }

    /**
     * Identification of a division of a large organisation or building.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max70Text }
     *     
     */
    public void setDept(Max70Text value) {
        this.dept = value;
    }

    /**
     * Identification of a sub-division of a large organisation or building.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max70Text }
     *     
     */
    public Max70Text getSubDept() {
        return subDept;
    }

    /**
     * Identification of a sub-division of a large organisation or building.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max70Text }
     *     
     */
    public void setSubDept(Max70Text value) {
        this.subDept = value;
    }

    /**
     * Name of a street or thoroughfare.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max70Text }
     *     
     */
    public Max70Text getStrtNm() {
        return strtNm;
    }

    /**
     * Name of a street or thoroughfare.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max70Text }
     *     
     */
    public void setStrtNm(Max70Text value) {
        this.strtNm = value;
    }

    /**
     * Number that identifies the position of a building on a street.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max16Text }
     *     
     */
    public Max16Text getBldgNb() {
        return bldgNb;
    }

    /**
     * Number that identifies the position of a building on a street.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max16Text }
     *     
     */
    public void setBldgNb(Max16Text value) {
        this.bldgNb = value;
    }

    /**
     * Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max16Text }
     *     
     */
    public Max16Text getPstCd() {
        return pstCd;
    }

    /**
     * Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max16Text }
     *     
     */
    public void setPstCd(Max16Text value) {
        this.pstCd = value;
    }

    /**
     * Name of a built-up area, with defined boundaries, and a local government.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getTwnNm() {
        return twnNm;
    }

    /**
     * Name of a built-up area, with defined boundaries, and a local government.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setTwnNm(Max35Text value) {
        this.twnNm = value;
    }

    /**
     * Identifies a subdivision of a country such as state, region, county.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getCtrySubDvsn() {
        return ctrySubDvsn;
    }

    /**
     * Identifies a subdivision of a country such as state, region, county.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setCtrySubDvsn(Max35Text value) {
        this.ctrySubDvsn = value;
    }

    /**
     * Nation with its own government.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link CountryCode }
     *     
     */
    public CountryCode getCtry() {
        return ctry;
    }

    /**
     * Nation with its own government.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link CountryCode }
     *     
     */
    public void setCtry(CountryCode value) {
        this.ctry = value;
    }

    /**
     * Information that locates and identifies a specific address, as defined by postal services or in free format text.
     * <p>
     */
    private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

    public List<Max70Text> getAdrLines() {
        return adrLines;
    }

    /**
     * Accepts the ten children only in the order AdrTp, Dept, SubDept, StrtNm, BldgNb, PstCd,
     * TwnNm, CtrySubDvsn, Ctry, AdrLine, numbered 0 to 9. A child that comes after a later one has
     * been read fails allowChild and gives null.
     */
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceURI)) {
            // AdrTp is the first position and is checked only against index 0, while every later
            // child passes -1 together with its own index.
            if ("AdrTp".equals(localName)&&parser.allowChild(0)) {
                return adrTp = new AddressType2Code();
            }
            if ("Dept".equals(localName)&&parser.allowChild(-1, 1)) {
                return dept = new Max70Text();
            }
            if ("SubDept".equals(localName)&&parser.allowChild(-1, 2)) {
                return subDept = new Max70Text();
            }
            if ("StrtNm".equals(localName)&&parser.allowChild(-1, 3)) {
                return strtNm = new Max70Text();
            }
            if ("BldgNb".equals(localName)&&parser.allowChild(-1, 4)) {
                return bldgNb = new Max16Text();
            }
            if ("PstCd".equals(localName)&&parser.allowChild(-1, 5)) {
                return pstCd = new Max16Text();
            }
            if ("TwnNm".equals(localName)&&parser.allowChild(-1, 6)) {
                return twnNm = new Max35Text();
            }
            if ("CtrySubDvsn".equals(localName)&&parser.allowChild(-1, 7)) {
                return ctrySubDvsn = new Max35Text();
            }
            // Ctry is position 8 and so must come before any AdrLine; a Ctry after an address line
            // is not accepted.
            if ("Ctry".equals(localName)&&parser.allowChild(-1, 8)) {
                return ctry = new CountryCode();
            }
            // Address lines repeat; each one is appended to adrLines, and no upper count is
            // enforced here.
            if ("AdrLine".equals(localName)&&parser.allowOrIsChild(-1, 9)) {
                final Max70Text toReturn = new Max70Text();
                adrLines.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * The print order mirrors the parse positions, so a parsed address prints in the same element
     * order.
     */
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "AdrTp", adrTp);
        printer.printElement(null, "Dept", dept);
        printer.printElement(null, "SubDept", subDept);
        printer.printElement(null, "StrtNm", strtNm);
        printer.printElement(null, "BldgNb", bldgNb);
        printer.printElement(null, "PstCd", pstCd);
        printer.printElement(null, "TwnNm", twnNm);
        printer.printElement(null, "CtrySubDvsn", ctrySubDvsn);
        printer.printElement(null, "Ctry", ctry);
        // Writes every entry of adrLines in list order; an empty list gives no AdrLine element.
        printer.printElements(null, "AdrLine", adrLines);
    }

}
