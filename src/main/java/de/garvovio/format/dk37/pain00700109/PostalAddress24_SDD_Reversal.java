/*
 * Holds one postal address as fourteen single-valued parts plus a list of address lines. The
 * object is filled while XML is parsed, and printValue writes it back out. During parsing,
 * createChild is called for each child tag. A matching tag in the parent's namespace gets a fresh
 * text or country-code object, which is stored in its field and returned for the parser to fill.
 * The setters let callers build an address in code instead. Output uses the same tag order in
 * which createChild numbers the children.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddress24_SDD_Reversal extends EbicsElement
{
   private static final long serialVersionUID = 1L;
  /**
   * Each part keeps the length-limited text type its tag is parsed into. If the parser admits the
   * same tag twice, createChild overwrites the field with the newer object.
   */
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
   
   public Max70Text getDept ()
   {
      return dept;
   }
   
   public void setDept (Max70Text dept)
   {
      this.dept = dept;
   }
   
   public Max70Text getSubDept ()
   {
      return subDept;
   }
   
   public void setSubDept (Max70Text subDept)
   {
      this.subDept = subDept;
   }
   
   public Max70Text getStrtNm ()
   {
      return strtNm;
   }
   
   public void setStrtNm (Max70Text strtNm)
   {
      this.strtNm = strtNm;
   }
   
   public Max16Text getBldgNb ()
   {
      return bldgNb;
   }
   
   public void setBldgNb (Max16Text bldgNb)
   {
      this.bldgNb = bldgNb;
   }
   
   public Max35Text getBldgNm ()
   {
      return bldgNm;
   }
   
   public void setBldgNm (Max35Text bldgNm)
   {
      this.bldgNm = bldgNm;
   }
   
   public Max70Text getFlr ()
   {
      return flr;
   }
   
   public void setFlr (Max70Text flr)
   {
      this.flr = flr;
   }
   
   public Max16Text getPstBx ()
   {
      return pstBx;
   }
   
   public void setPstBx (Max16Text pstBx)
   {
      this.pstBx = pstBx;
   }
   
   public Max70Text getRoom ()
   {
      return room;
   }
   
   public void setRoom (Max70Text room)
   {
      this.room = room;
   }
   
   public Max16Text getPstCd ()
   {
      return pstCd;
   }
   
   public void setPstCd (Max16Text pstCd)
   {
      this.pstCd = pstCd;
   }
   
   public Max35Text getTwnNm ()
   {
      return twnNm;
   }
   
   public void setTwnNm (Max35Text twnNm)
   {
      this.twnNm = twnNm;
   }
   
   public Max35Text getTwnLctnNm ()
   {
      return twnLctnNm;
   }
   
   public void setTwnLctnNm (Max35Text twnLctnNm)
   {
      this.twnLctnNm = twnLctnNm;
   }
   
   public Max35Text getDstrctNm ()
   {
      return dstrctNm;
   }
   
   public void setDstrctNm (Max35Text dstrctNm)
   {
      this.dstrctNm = dstrctNm;
   }
   
   public Max35Text getCtrySubDvsn ()
   {
      return ctrySubDvsn;
   }
   
   public void setCtrySubDvsn (Max35Text ctrySubDvsn)
   {
      this.ctrySubDvsn = ctrySubDvsn;
   }
   
   public CountryCode getCtry ()
   {
      return ctry;
   }
   
   public void setCtry (CountryCode ctry)
   {
      this.ctry = ctry;
   }
   
   /**
    * List of AdrLine entries in document order. It has no setter: getAdrLines returns this same
    * list, so callers add or remove lines through it. It starts empty rather than null, so
    * printElements always receives a list.
    */
   private List<Max70Text> adrLines = new ArrayList<Max70Text> (0);

   public List<Max70Text> getAdrLines()
   {
      return adrLines;
   }

   @Override
   protected EbicsElement createChild (ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException
   {
      // Tags from any other namespace fall through to the null return below.
      if (parser.isParentUri (namespaceURI))
      {
         // The last argument of allowChild counts the child's position, from 0 for Dept up to 13
         // for Ctry, in the order printValue writes them. The assignment inside the return stores
         // the new object and hands it to the parser in one step.
         if ("Dept".equals (localName) && parser.allowChild (0)) return dept = new Max70Text();
         if ("SubDept".equals (localName) && parser.allowChild (-1,1)) return subDept = new Max70Text();
         if ("StrtNm".equals (localName) && parser.allowChild (-1,2)) return strtNm = new Max70Text();

         if ("BldgNb".equals (localName) && parser.allowChild (-1,3)) return bldgNb = new Max16Text();
         if ("BldgNm".equals (localName) && parser.allowChild (-1,4)) return bldgNm = new Max35Text();
         if ("Flr".equals (localName) && parser.allowChild (-1,5)) return flr = new Max70Text();
         if ("PstBx".equals (localName) && parser.allowChild (-1,6)) return pstBx = new Max16Text();
         if ("Room".equals (localName) && parser.allowChild (-1,7)) return room = new Max70Text();
         if ("PstCd".equals (localName) && parser.allowChild (-1,8)) return pstCd = new Max16Text();
         if ("TwnNm".equals (localName) && parser.allowChild (-1,9)) return twnNm = new Max35Text();
         if ("TwnLctnNm".equals (localName) && parser.allowChild (-1,10)) return twnLctnNm = new Max35Text();
         if ("DstrctNm".equals (localName) && parser.allowChild (-1,11)) return dstrctNm = new Max35Text();
         if ("CtrySubDvsn".equals (localName) && parser.allowChild (-1,12)) return ctrySubDvsn = new Max35Text();
         if ("Ctry".equals (localName) && parser.allowChild (-1,13)) return ctry = new CountryCode();

         // AdrLine is checked with allowOrIsChild at position 14, unlike every other tag here.
         // Each accepted tag appends a new Max70Text instead of overwriting a field, so three
         // AdrLine tags give a list of three.
         if ("AdrLine".equals (localName) && parser.allowOrIsChild (-1,14))
         {
            Max70Text toReturn = new Max70Text();
            adrLines.add (toReturn);
            return toReturn;
         }
      }

      // An unknown tag, a foreign namespace or a refused position all end here, with nothing
      // created.
      return null;
   }

   @Override
   protected void printValue (EbicsPrintStream ps)
   {
      // This order must match the createChild positions so that printed output is accepted when
      // parsed again. Every call passes null as its first argument.
      ps.printElement (null, "Dept", dept);
      ps.printElement (null, "SubDept", subDept);
      ps.printElement (null, "StrtNm", strtNm);
      ps.printElement (null, "BldgNb", bldgNb);
      ps.printElement (null, "BldgNm", bldgNm);
      ps.printElement (null, "Flr", flr);
      ps.printElement (null, "PstBx", pstBx);
      ps.printElement (null, "Room", room);
      ps.printElement (null, "PstCd", pstCd);
      ps.printElement (null, "TwnNm", twnNm);
      ps.printElement (null, "TwnLctnNm", twnLctnNm);
      ps.printElement (null, "DstrctNm", dstrctNm);
      ps.printElement (null, "CtrySubDvsn", ctrySubDvsn);
      ps.printElement (null, "Ctry", ctry);
      // All collected address lines are written last, each under the repeated AdrLine tag.
      ps.printElements (null, "AdrLine", adrLines);
   }
}
