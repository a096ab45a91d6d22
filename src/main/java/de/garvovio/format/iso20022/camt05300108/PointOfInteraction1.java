/*
 * Represents a point-of-interaction element whose identification is the only value the constructor
 * takes. Parsing fills the fields through createChild, endElement performs the parser's mandatory
 * check against position 0, and printValue serialises the fields in the same order. Components may
 * repeat and are gathered in a list.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * PointOfInteraction1
 *
 */
public class PointOfInteraction1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private GenericIdentification32 id;
      public GenericIdentification32 getId()
      {
         return id;
      }
      
   private Max70Text sysNm;
      public Max70Text getSysNm()
      {
         return sysNm;
      }
      
      public void setSysNm(Max70Text sysNm)
      {
         this.sysNm = sysNm;
      }
      
   private Max35Text grpId;
      public Max35Text getGrpId()
      {
         return grpId;
      }
      
      public void setGrpId(Max35Text grpId)
      {
         this.grpId = grpId;
      }
      
   private PointOfInteractionCapabilities1 cpblties;
      public PointOfInteractionCapabilities1 getCpblties()
      {
         return cpblties;
      }
      
      public void setCpblties(PointOfInteractionCapabilities1 cpblties)
      {
         this.cpblties = cpblties;
      }
      
   /**
    * Starts empty, and the getter returns this live list, which is the only way to add components
    * outside parsing.
    */
   private List<PointOfInteractionComponent1> cmpnts = new ArrayList<PointOfInteractionComponent1>(0);
      public List<PointOfInteractionComponent1> getCmpnts()
      {
         return cmpnts;
      }
      
   /**
    * Id has no setter, so this constructor or parsing is the only way to supply it.
    */
   public PointOfInteraction1(GenericIdentification32 id)
   {
      this.id = id;
   }
   
   public PointOfInteraction1()
   {
   }
   
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
   {
      // The last number passed to each check is the child's position in printValue order, from 0
      // for Id through 4 for Cmpnt. Elements from another namespace or with other names return
      // null.
      if (parser.isParentUri(uri)) {
         if ("Id".equals(localName) && parser.allowChild(0)) {
            return id = new GenericIdentification32();
         }
         if ("SysNm".equals(localName) && parser.allowChild(1)) {
            return sysNm = new Max70Text();
         }
         if ("GrpId".equals(localName) && parser.allowChild(0, 2)) {
            return grpId = new Max35Text();
         }
         if ("Cpblties".equals(localName) && parser.allowChild(0, 3)) {
            return cpblties = new PointOfInteractionCapabilities1();
         }
         // Each Cmpnt tag appends a new component, so when there are several tags, all of them are
         // kept in document order.
         if ("Cmpnt".equals(localName) && parser.allowOrIsChild(0, 4)) {
            PointOfInteractionComponent1 toReturn = new PointOfInteractionComponent1();
            cmpnts.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }
   
   protected void endElement(ElementParser parser)
      throws SAXException
   {
      // Position 0 is Id, the only child without a setter and the one the constructor takes.
      parser.checkLastMandatory(0);
   }
   
   protected void printValue(EbicsPrintStream ps)
   {
      ps.printElement(null, "Id", id);
      ps.printElement(null, "SysNm", sysNm);
      ps.printElement(null, "GrpId", grpId);
      ps.printElement(null, "Cpblties", cpblties);
      ps.printElements(null, "Cmpnt", cmpnts);
   }
   
}
