package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 
 * Provides information related to a particular component.
 * 
 * 
 * <p>
 * Java class for PointOfInteractionComponent1 complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="PointOfInteractionComponent1"&gt;
 * &lt;sequence&gt;
 * &lt;element name="POICmpntTp" type="{}POIComponentType1Code"/&gt;
 * &lt;element name="ManfctrId" type="{}Max35Text"/&gt;
 * &lt;element name="Mdl" type="{}Max35Text" minOccurs="0"/&gt;
 * &lt;element name="VrsnNb" type="{}Max16Text" minOccurs="0"/&gt;
 * &lt;element name="SrlNb" type="{}Max35Text" minOccurs="0"/&gt;
 * &lt;element name="ApprvlNb" type="{}Max70Text" maxOccurs="unbounded" minOccurs="0"/&gt;
 * &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
public class PointOfInteractionComponent1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private POIComponentType1Code pOICmpntTp;
   private Max35Text manfctrId;
   private Max35Text mdl;
   private Max16Text vrsnNb;
   private Max35Text srlNb;

   /**
    * 
    * Type of component that is part of the point of interaction.
    * 
    * 
    * @return possible object is {@link POIComponentType1Code }
    * 
    */
   public POIComponentType1Code getPOICmpntTp() {
      return pOICmpntTp;
   }

   /**
    * 
    * Name of the manufacturer that provided the POI component.
    * 
    * 
    * @return possible object is {@link Max35Text }
    * 
    */
   public Max35Text getManfctrId() {
      return manfctrId;
   }

   /**
    * Sets the value of the manfctrId property.
    * 
    * @param manfctrId
    *           allowed object is {@link Max35Text }
    * 
    */
   public void setManfctrId(Max35Text manfctrId) {
      this.manfctrId = manfctrId;
   }

   /**
    * 
    * Specific model used for the POI component.
    * 
    * 
    * @return possible object is {@link Max35Text }
    * 
    */
   public Max35Text getMdl() {
      return mdl;
   }

   /**
    * Sets the value of the mdl property.
    * 
    * @param mdl
    *           allowed object is {@link Max35Text }
    * 
    */
   public void setMdl(Max35Text mdl) {
      this.mdl = mdl;
   }

   /**
    * 
    * Specific detailed subtype of POI component.
    * 
    * 
    * @return possible object is {@link Max16Text }
    * 
    */
   public Max16Text getVrsnNb() {
      return vrsnNb;
   }

   /**
    * Sets the value of the vrsnNb property.
    * 
    * @param vrsnNb
    *           allowed object is {@link Max16Text }
    * 
    */
   public void setVrsnNb(Max16Text vrsnNb) {
      this.vrsnNb = vrsnNb;
   }

   /**
    * 
    * Unique serial number assigned by the manufacturer to identify the POI component.
    * 
    * 
    * @return possible object is {@link Max35Text }
    * 
    */
   public Max35Text getSrlNb() {
      return srlNb;
   }

   /**
    * Sets the value of the srlNb property.
    * 
    * @param srlNb
    *           allowed object is {@link Max35Text }
    * 
    */
   public void setSrlNb(Max35Text srlNb) {
      this.srlNb = srlNb;
   }

   private List<Max70Text> apprvlNbs = new ArrayList<Max70Text>(0);

   /**
    * 
    * Approval code assigned by the vendor of the acceptance device or security service provider to identify the evaluation and approval of the POI component.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method for the apprvlNbs property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getApprvlNbs().add(newItem);
    * </pre>
    * 
    * Objects of the following type(s) are allowed in the list {@link Max70Text }
    * 
    * 
    */
   public List<Max70Text> getApprvlNbs() {
      return apprvlNbs;
   }

   /**
    * The constructor sets only POICmpntTp; ManfctrId has to be set separately before printing.
    */
   public PointOfInteractionComponent1(POIComponentType1Code pOICmpntTp) {
      this.pOICmpntTp = pOICmpntTp;
   }

   public PointOfInteractionComponent1() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("POICmpntTp".equals(localName) && parser.allowChild(0)) {
            return pOICmpntTp = new POIComponentType1Code();
         }
         // ManfctrId is mandatory but only POICmpntTp can go before it, so only index 1 is passed.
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
         // ApprvlNb may repeat; each occurrence is added to the list.
         if ("ApprvlNb".equals(localName) && parser.allowOrIsChild(0, 5)) {
            Max70Text toReturn = new Max70Text();
            apprvlNbs.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Only index 0 is checked here, although ManfctrId is also mandatory in the schema.
      parser.checkLastMandatory(0);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "POICmpntTp", pOICmpntTp);
      ps.printElement(null, "ManfctrId", manfctrId);
      ps.printElement(null, "Mdl", mdl);
      ps.printElement(null, "VrsnNb", vrsnNb);
      ps.printElement(null, "SrlNb", srlNb);
      ps.printElements(null, "ApprvlNb", apprvlNbs);
   }

}
