/*
 * Describes one component of a point-of-interaction device. It has a component type set by the
 * constructor or by parsing, four text fields with setters, and a repeatable list of approval
 * numbers. createChild stores each recognised child, endElement checks mandatory elements up to
 * position 0, and printValue emits the children in the same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * PointOfInteractionComponent1
 *
 */
public class PointOfInteractionComponent1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   /**
    * No setter exists, so this value comes only from the one-argument constructor or from parsing
    * a POICmpntTp tag.
    */
   private POIComponentType1Code pOICmpntTp;
      public POIComponentType1Code getPOICmpntTp()
      {
         return pOICmpntTp;
      }
      
   private Max35Text manfctrId;
      public Max35Text getManfctrId()
      {
         return manfctrId;
      }
      
      public void setManfctrId(Max35Text manfctrId)
      {
         this.manfctrId = manfctrId;
      }
      
   private Max35Text mdl;
      public Max35Text getMdl()
      {
         return mdl;
      }
      
      public void setMdl(Max35Text mdl)
      {
         this.mdl = mdl;
      }
      
   private Max16Text vrsnNb;
      public Max16Text getVrsnNb()
      {
         return vrsnNb;
      }
      
      public void setVrsnNb(Max16Text vrsnNb)
      {
         this.vrsnNb = vrsnNb;
      }
      
   private Max35Text srlNb;
      public Max35Text getSrlNb()
      {
         return srlNb;
      }
      
      public void setSrlNb(Max35Text srlNb)
      {
         this.srlNb = srlNb;
      }
      
   /**
    * Starts empty, and the getter returns the live list, so approval numbers are appended to it
    * directly.
    */
   private List<Max70Text> apprvlNbs = new ArrayList<Max70Text>(0);
      public List<Max70Text> getApprvlNbs()
      {
         return apprvlNbs;
      }
      
   public PointOfInteractionComponent1(POIComponentType1Code pOICmpntTp)
   {
      this.pOICmpntTp = pOICmpntTp;
   }
   
   public PointOfInteractionComponent1()
   {
   }
   
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
   {
      // The last number in each check is the child's position in printValue order, from 0 for
      // POICmpntTp up to 5 for ApprvlNb. ManfctrId uses the single-number form with 1, and every
      // child after it passes 0 first.
      if (parser.isParentUri(uri)) {
         if ("POICmpntTp".equals(localName) && parser.allowChild(0)) {
            return pOICmpntTp = new POIComponentType1Code();
         }
         if ("ManfctrId".equals(localName) && parser.allowChild(1)) {
            return manfctrId = new Max35Text();
         }
         if ("Mdl".equals(localName) && parser.allowChild(0, 2)) {
            return mdl = new Max35Text();
         }
         if ("VrsnNb".equals(localName) && parser.allowChild(0, 3)) {
            return vrsnNb = new Max16Text();
         }
         if ("SrlNb".equals(localName) && parser.allowChild(0, 4)) {
            return srlNb = new Max35Text();
         }
         // Each ApprvlNb tag adds another Max70Text, so all repeated tags are kept in document
         // order.
         if ("ApprvlNb".equals(localName) && parser.allowOrIsChild(0, 5)) {
            Max70Text toReturn = new Max70Text();
            apprvlNbs.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }
   
   protected void endElement(ElementParser parser)
      throws SAXException
   {
      // Position 0 is POICmpntTp, the field without a setter.
      parser.checkLastMandatory(0);
   }
   
   protected void printValue(EbicsPrintStream ps)
   {
      ps.printElement(null, "POICmpntTp", pOICmpntTp);
      ps.printElement(null, "ManfctrId", manfctrId);
      ps.printElement(null, "Mdl", mdl);
      ps.printElement(null, "VrsnNb", vrsnNb);
      ps.printElement(null, "SrlNb", srlNb);
      ps.printElements(null, "ApprvlNb", apprvlNbs);
   }
   
}
