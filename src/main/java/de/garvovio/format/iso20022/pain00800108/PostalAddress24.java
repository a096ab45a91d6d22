/*
 * Holds a structured postal address of fifteen single-valued parts, each a typed text, code or
 * choice element, plus any number of free-form address lines. Parsing runs through createChild,
 * which maps each child's local name to a fresh element. That element is stored in the matching
 * field, or appended to adrLines, and the parser is given a position index for each one.
 * printValue writes the parts back in the same order as those indices, with the address lines
 * last. The setters and the address-line list can also fill the object by hand before printing.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress24 extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  private AddressType3Choice adrTp;
  private Max70Text dept;
  private Max70Text subDept;
  private Max70Text strtNm;
  private Max16Text bldgNb;
  private Max35Text bldgNm;
  private Max70Text flr;
  private Max16Text pstBx;
  private Max70Text room;
  private Max16Text pstCd;
  private Max35Text twnNm;
  private Max35Text twnLctnNm;
  private Max35Text dstrctNm;
  private Max35Text ctrySubDvsn;
  private CountryCode ctry;

  public AddressType3Choice getAdrTp()
  {
    return adrTp;
  }

  public void setAdrTp(AddressType3Choice aAdrTp)
  {
    adrTp = aAdrTp;
  }

  public Max70Text getDept()
  {
    return dept;
  }

  public void setDept(Max70Text aDept)
  {
    dept = aDept;
  }

  public Max70Text getSubDept()
  {
    return subDept;
  }

  public void setSubDept(Max70Text aSubDept)
  {
    subDept = aSubDept;
  }

  public Max70Text getStrtNm()
  {
    return strtNm;
  }

  public void setStrtNm(Max70Text aStrtNm)
  {
    strtNm = aStrtNm;
  }

  public Max16Text getBldgNb()
  {
    return bldgNb;
  }

  public void setBldgNb(Max16Text aBldgNb)
  {
    bldgNb = aBldgNb;
  }

  public Max35Text getBldgNm()
  {
    return bldgNm;
  }

  public void setBldgNm(Max35Text aBldgNm)
  {
    bldgNm = aBldgNm;
  }

  public Max70Text getFlr()
  {
    return flr;
  }

  public void setFlr(Max70Text aFlr)
  {
    flr = aFlr;
  }

  public Max16Text getPstBx()
  {
    return pstBx;
  }

  public void setPstBx(Max16Text aPstBx)
  {
    pstBx = aPstBx;
  }

  public Max70Text getRoom()
  {
    return room;
  }

  public void setRoom(Max70Text aRoom)
  {
    room = aRoom;
  }

  public Max16Text getPstCd()
  {
    return pstCd;
  }

  public void setPstCd(Max16Text aPstCd)
  {
    pstCd = aPstCd;
  }

  public Max35Text getTwnNm()
  {
    return twnNm;
  }

  public void setTwnNm(Max35Text aTwnNm)
  {
    twnNm = aTwnNm;
  }

  public Max35Text getTwnLctnNm()
  {
    return twnLctnNm;
  }

  public void setTwnLctnNm(Max35Text aTwnLctnNm)
  {
    twnLctnNm = aTwnLctnNm;
  }

  public Max35Text getDstrctNm()
  {
    return dstrctNm;
  }

  public void setDstrctNm(Max35Text aDstrctNm)
  {
    dstrctNm = aDstrctNm;
  }

  public Max35Text getCtrySubDvsn()
  {
    return ctrySubDvsn;
  }

  public void setCtrySubDvsn(Max35Text aCtrySubDvsn)
  {
    ctrySubDvsn = aCtrySubDvsn;
  }

  public CountryCode getCtry()
  {
    return ctry;
  }

  public void setCtry(CountryCode aCtry)
  {
    ctry = aCtry;
  }

  /**
   * Starts empty with capacity zero; the getter returns this live list, so entries a caller adds
   * are the ones printValue writes as AdrLine elements.
   */
  private List<Max70Text> adrLines=new ArrayList<Max70Text>(0);

  public List<Max70Text> getAdrLines()
  {
    return adrLines;
  }

  @Override
  protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
  {
    // Children from another namespace skip every branch and get null, so this element does not
    // take them.
    if(aParser.isParentUri(uri))
    {
      // AdrTp alone uses the one-argument check at position 0; every later part uses the
      // two-argument form with -1 and its own position, rising from 1 for Dept to 14 for Ctry in
      // the same order printValue writes them.
      if("AdrTp".equals(localName)&&aParser.allowChild(0))
      {
        adrTp=new AddressType3Choice();
        return adrTp;
      }
      // If the parser lets a single-valued part through a second time, the field is replaced by
      // the new element, so only the last occurrence is kept.
      if("Dept".equals(localName)&&aParser.allowChild(-1,1))
      {
        dept=new Max70Text();
        return dept;
      }
      if("SubDept".equals(localName)&&aParser.allowChild(-1,2))
      {
        subDept=new Max70Text();
        return subDept;
      }
      if("StrtNm".equals(localName)&&aParser.allowChild(-1,3))
      {
        strtNm=new Max70Text();
        return strtNm;
      }
      if("BldgNb".equals(localName)&&aParser.allowChild(-1,4))
      {
        bldgNb=new Max16Text();
        return bldgNb;
      }
      if("BldgNm".equals(localName)&&aParser.allowChild(-1,5))
      {
        bldgNm=new Max35Text();
        return bldgNm;
      }
      if("Flr".equals(localName)&&aParser.allowChild(-1,6))
      {
        flr=new Max70Text();
        return flr;
      }
      if("PstBx".equals(localName)&&aParser.allowChild(-1,7))
      {
        pstBx=new Max16Text();
        return pstBx;
      }
      if("Room".equals(localName)&&aParser.allowChild(-1,8))
      {
        room=new Max70Text();
        return room;
      }
      if("PstCd".equals(localName)&&aParser.allowChild(-1,9))
      {
        pstCd=new Max16Text();
        return pstCd;
      }
      if("TwnNm".equals(localName)&&aParser.allowChild(-1,10))
      {
        twnNm=new Max35Text();
        return twnNm;
      }
      if("TwnLctnNm".equals(localName)&&aParser.allowChild(-1,11))
      {
        twnLctnNm=new Max35Text();
        return twnLctnNm;
      }
      if("DstrctNm".equals(localName)&&aParser.allowChild(-1,12))
      {
        dstrctNm=new Max35Text();
        return dstrctNm;
      }
      if("CtrySubDvsn".equals(localName)&&aParser.allowChild(-1,13))
      {
        ctrySubDvsn=new Max35Text();
        return ctrySubDvsn;
      }
      if("Ctry".equals(localName)&&aParser.allowChild(-1,14))
      {
        ctry=new CountryCode();
        return ctry;
      }
      // Unlike the other branches this one calls allowOrIsChild, paired with the list field that
      // takes repeated AdrLine tags; each accepted occurrence gets its own Max70Text, appended in
      // document order.
      if("AdrLine".equals(localName)&&aParser.allowOrIsChild(-1,15))
      {
        Max70Text toReturn=new Max70Text();
        adrLines.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  /**
   * The order of these calls sets the output element order and has to stay in step with the
   * positions in createChild; printElements writes one AdrLine for each list entry, in list order.
   */
  @Override
  protected void printValue(EbicsPrintStream aPs)
  {
    aPs.printElement(null, "AdrTp", adrTp);
    aPs.printElement(null, "Dept", dept);
    aPs.printElement(null, "SubDept", subDept);
    aPs.printElement(null, "StrtNm", strtNm);
    aPs.printElement(null, "BldgNb", bldgNb);
    aPs.printElement(null, "BldgNm", bldgNm);
    aPs.printElement(null, "Flr", flr);
    aPs.printElement(null, "PstBx", pstBx);
    aPs.printElement(null, "Room", room);
    aPs.printElement(null, "PstCd", pstCd);
    aPs.printElement(null, "TwnNm", twnNm);
    aPs.printElement(null, "TwnLctnNm", twnLctnNm);
    aPs.printElement(null, "DstrctNm", dstrctNm);
    aPs.printElement(null, "CtrySubDvsn", ctrySubDvsn);
    aPs.printElement(null, "Ctry", ctry);
    aPs.printElements(null, "AdrLine", adrLines);
  }
}
