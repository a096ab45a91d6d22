/*
 * Holds a postal address made of nine single fields and a list of free address lines, read from
 * XML and written back. createChild matches each child tag in the parent namespace and checks it
 * with the parser at its schema position. It then stores a new object in the matching field or
 * list and returns it for the parser to fill. printValue writes the same sequence: address type,
 * department, subdepartment, street, building, postal code, town, subdivision, country, and last
 * the address lines.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress6 extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  private AddressType2Code adrTp;
  public AddressType2Code getAdrTp() { return adrTp; }
  public void setAdrTp(AddressType2Code arg) { adrTp = arg; }
  
  private Max70Text dept;
  public Max70Text getDept() { return dept; }
  public void setDept(Max70Text arg) { dept = arg; }
  
  private Max70Text subDept;
  public Max70Text getSubDept() { return subDept; }
  public void setSubDept(Max70Text arg) { subDept = arg; }
  
  private Max70Text strtNm;
  public Max70Text getStrtNm() { return strtNm; }
  public void setStrtNm(Max70Text arg) { strtNm = arg; }
  
  private Max16Text bldgNb;
  public Max16Text getBldgNb() { return bldgNb; }
  public void setBldgNb(Max16Text arg) { bldgNb = arg; }
  
  private Max16Text pstCd;
  public Max16Text getPstCd() { return pstCd; }
  public void setPstCd(Max16Text arg) { pstCd = arg; }
  
  private Max35Text twnNm;
  public Max35Text getTwnNm() { return twnNm; }
  public void setTwnNm(Max35Text arg) { twnNm = arg; }
  
  private Max35Text ctrySubDvsn;
  public Max35Text getCtrySubDvsn() { return ctrySubDvsn; }
  public void setCtrySubDvsn(Max35Text arg) { ctrySubDvsn = arg; }
  
  private CountryCode ctry;
  public CountryCode getCtry() { return ctry; }
  public void setCtry(CountryCode arg) { ctry = arg; }
  
  /**
   * AdrLine entries in document order. The list is empty when none were read, and it can only be
   * reached through the getter because there is no setter.
   */
  private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
  public List<Max70Text> getAdrLines() { return adrLines; }
  
  /**
   * Positions 0 to 9 follow the order of the fields and of printValue. When adding or moving a
   * field, keep the position numbers, the branch order and printValue in step.
   */
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    if(parser.isParentUri(nameSpace)) {
      if("AdrTp".equals(local) && parser.allowChild(0)) {
        return adrTp = new AddressType2Code();
      } else if("Dept".equals(local) && parser.allowChild(-1, 1)) {
        return dept = new Max70Text();
      } else if("SubDept".equals(local) && parser.allowChild(-1, 2)) {
        return subDept = new Max70Text();
      } else if("StrtNm".equals(local) && parser.allowChild(-1, 3)) {
        return strtNm = new Max70Text();
      } else if("BldgNb".equals(local) && parser.allowChild(-1, 4)) {
        return bldgNb = new Max16Text();
      } else if("PstCd".equals(local) && parser.allowChild(-1, 5)) {
        return pstCd = new Max16Text();
      } else if("TwnNm".equals(local) && parser.allowChild(-1, 6)) {
        return twnNm = new Max35Text();
      } else if("CtrySubDvsn".equals(local) && parser.allowChild(-1, 7)) {
        return ctrySubDvsn = new Max35Text();
      } else if("Ctry".equals(local) && parser.allowChild(-1, 8)) {
        return ctry = new CountryCode();
      } else if("AdrLine".equals(local) && (parser.allowOrIsChild(-1, 9))) {
        Max70Text toReturn = new Max70Text();
        adrLines.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  /**
   * Writes the children in the same order as the position numbers used in createChild, ending with
   * the repeated address lines.
   */
  protected void printValue(EbicsPrintStream stream) {
    stream.printElement(null, "AdrTp", adrTp);
    stream.printElement(null, "Dept", dept);
    stream.printElement(null, "SubDept", subDept);
    stream.printElement(null, "StrtNm", strtNm);
    stream.printElement(null, "BldgNb", bldgNb);
    stream.printElement(null, "PstCd", pstCd);
    stream.printElement(null, "TwnNm", twnNm);
    stream.printElement(null, "CtrySubDvsn", ctrySubDvsn);
    stream.printElement(null, "Ctry", ctry);
    stream.printElements(null, "AdrLine", adrLines);
  }
}
