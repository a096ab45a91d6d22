package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 
 * Information that locates and identifies a specific address, as defined by postal services.
 * 
 * 
 * <p>
 * Java class for PostalAddress6 complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="PostalAddress6"&gt;
 * &lt;sequence&gt;
 * &lt;element name="AdrTp" type="{}AddressType2Code" minOccurs="0"/&gt;
 * &lt;element name="Dept" type="{}Max70Text" minOccurs="0"/&gt;
 * &lt;element name="SubDept" type="{}Max70Text" minOccurs="0"/&gt;
 * &lt;element name="StrtNm" type="{}Max70Text" minOccurs="0"/&gt;
 * &lt;element name="BldgNb" type="{}Max16Text" minOccurs="0"/&gt;
 * &lt;element name="PstCd" type="{}Max16Text" minOccurs="0"/&gt;
 * &lt;element name="TwnNm" type="{}Max35Text" minOccurs="0"/&gt;
 * &lt;element name="CtrySubDvsn" type="{}Max35Text" minOccurs="0"/&gt;
 * &lt;element name="Ctry" type="{}CountryCode" minOccurs="0"/&gt;
 * &lt;element name="AdrLine" type="{}Max70Text" minOccurs="0"/&gt;
 * &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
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

   /**
    * 
    * Specifies the type of address.
    * 
    * 
    * @return possible object is {@link AddressType2Code }
    * 
    */
   public AddressType2Code getAdrTp() {
      return adrTp;
   }

   /**
    * Sets the value of the adrTp property.
    * 
    * @param adrTp
    *           allowed object is {@link AddressType2Code }
    * 
    */
   public void setAdrTp(AddressType2Code adrTp) {
      this.adrTp = adrTp;
   }

   /**
    * 
    * Identification of a division of a large organisation or building.
    * 
    * 
    * @return possible object is {@link Max70Text }
    * 
    */
   public Max70Text getDept() {
      return dept;
   }

   /**
    * Sets the value of the dept property.
    * 
    * @param dept
    *           allowed object is {@link Max70Text }
    * 
    */
   public void setDept(Max70Text dept) {
      this.dept = dept;
   }

   /**
    * 
    * Identification of a sub-division of a large organisation or building.
    * 
    * 
    * @return possible object is {@link Max70Text }
    * 
    */
   public Max70Text getSubDept() {
      return subDept;
   }

   /**
    * Sets the value of the subDept property.
    * 
    * @param subDept
    *           allowed object is {@link Max70Text }
    * 
    */
   public void setSubDept(Max70Text subDept) {
      this.subDept = subDept;
   }

   /**
    * 
    * Name of a street or thoroughfare.
    * 
    * 
    * @return possible object is {@link Max70Text }
    * 
    */
   public Max70Text getStrtNm() {
      return strtNm;
   }

   /**
    * Sets the value of the strtNm property.
    * 
    * @param strtNm
    *           allowed object is {@link Max70Text }
    * 
    */
   public void setStrtNm(Max70Text strtNm) {
      this.strtNm = strtNm;
   }

   /**
    * 
    * Number that identifies the position of a building on a street.
    * 
    * 
    * @return possible object is {@link Max16Text }
    * 
    */
   public Max16Text getBldgNb() {
      return bldgNb;
   }

   /**
    * Sets the value of the bldgNb property.
    * 
    * @param bldgNb
    *           allowed object is {@link Max16Text }
    * 
    */
   public void setBldgNb(Max16Text bldgNb) {
      this.bldgNb = bldgNb;
   }

   /**
    * 
    * Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
    * 
    * 
    * @return possible object is {@link Max16Text }
    * 
    */
   public Max16Text getPstCd() {
      return pstCd;
   }

   /**
    * Sets the value of the pstCd property.
    * 
    * @param pstCd
    *           allowed object is {@link Max16Text }
    * 
    */
   public void setPstCd(Max16Text pstCd) {
      this.pstCd = pstCd;
   }

   /**
    * 
    * Name of a built-up area, with defined boundaries, and a local government.
    * 
    * 
    * @return possible object is {@link Max35Text }
    * 
    */
   public Max35Text getTwnNm() {
      return twnNm;
   }

   /**
    * Sets the value of the twnNm property.
    * 
    * @param twnNm
    *           allowed object is {@link Max35Text }
    * 
    */
   public void setTwnNm(Max35Text twnNm) {
      this.twnNm = twnNm;
   }

   /**
    * 
    * Identifies a subdivision of a country eg, state, region, county.
    * 
    * 
    * @return possible object is {@link Max35Text }
    * 
    */
   public Max35Text getCtrySubDvsn() {
      return ctrySubDvsn;
   }

   /**
    * Sets the value of the ctrySubDvsn property.
    * 
    * @param ctrySubDvsn
    *           allowed object is {@link Max35Text }
    * 
    */
   public void setCtrySubDvsn(Max35Text ctrySubDvsn) {
      this.ctrySubDvsn = ctrySubDvsn;
   }

   /**
    * 
    * Nation with its own government.
    * 
    * 
    * @return possible object is {@link CountryCode }
    * 
    */
   public CountryCode getCtry() {
      return ctry;
   }

   /**
    * Sets the value of the ctry property.
    * 
    * @param ctry
    *           allowed object is {@link CountryCode }
    * 
    */
   public void setCtry(CountryCode ctry) {
      this.ctry = ctry;
   }

   private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);

   /**
    * 
    * Information that locates and identifies a specific address, as defined by postal services, presented in free format text.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method for the adrLines property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getAdrLines().add(newItem);
    * </pre>
    * 
    * Objects of the following type(s) are allowed in the list {@link Max70Text }
    * 
    * 
    */
   public List<Max70Text> getAdrLines() {
      return adrLines;
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // Every child of this address is optional, so there is no mandatory check at the end.
         if ("AdrTp".equals(localName) && parser.allowChild(0)) {
            return adrTp = new AddressType2Code();
         }
         // The -1 allows Dept to be the first child when AdrTp is absent.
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
         // The schema block lists AdrLine without maxOccurs, yet the code keeps a list and accepts
         // it repeatedly.
         if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 9)) {
            Max70Text toReturn = new Max70Text();
            adrLines.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // Elements are printed in schema order; null fields are passed through to the print stream
      // as they are.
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
