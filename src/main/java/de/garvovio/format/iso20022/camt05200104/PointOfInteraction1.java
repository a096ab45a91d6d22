package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 
 * The set of elements used to provide details related to an identification of an automated device, as well as its functionality.
 * 
 * 
 * <p>
 * Java class for PointOfInteraction1 complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="PointOfInteraction1"&gt;
 * &lt;sequence&gt;
 * &lt;element name="Id" type="{}GenericIdentification32"/&gt;
 * &lt;element name="SysNm" type="{}Max70Text" minOccurs="0"/&gt;
 * &lt;element name="GrpId" type="{}Max35Text" minOccurs="0"/&gt;
 * &lt;element name="Cpblties" type="{}PointOfInteractionCapabilities1" minOccurs="0"/&gt;
 * &lt;element name="Cmpnt" type="{}PointOfInteractionComponent1" maxOccurs="unbounded" minOccurs="0"/&gt;
 * &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
public class PointOfInteraction1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private GenericIdentification32 id;
   private Max70Text sysNm;
   private Max35Text grpId;
   private PointOfInteractionCapabilities1 cpblties;

   /**
    * 
    * Identification of the device.
    * 
    * 
    * @return possible object is {@link GenericIdentification32 }
    * 
    */
   public GenericIdentification32 getId() {
      return id;
   }

   /**
    * 
    * Name given by the manufacturer to a particular POI System.
    * 
    * 
    * @return possible object is {@link Max70Text }
    * 
    */
   public Max70Text getSysNm() {
      return sysNm;
   }

   /**
    * Sets the value of the sysNm property.
    * 
    * @param sysNm
    *           allowed object is {@link Max70Text }
    * 
    */
   public void setSysNm(Max70Text sysNm) {
      this.sysNm = sysNm;
   }

   /**
    * 
    * Identifies the Point-of-Interaction Group ID.
    * 
    * 
    * @return possible object is {@link Max35Text }
    * 
    */
   public Max35Text getGrpId() {
      return grpId;
   }

   /**
    * Sets the value of the grpId property.
    * 
    * @param grpId
    *           allowed object is {@link Max35Text }
    * 
    */
   public void setGrpId(Max35Text grpId) {
      this.grpId = grpId;
   }

   /**
    * 
    * Capabilities of the point of interaction.
    * 
    * 
    * @return possible object is {@link PointOfInteractionCapabilities1 }
    * 
    */
   public PointOfInteractionCapabilities1 getCpblties() {
      return cpblties;
   }

   /**
    * Sets the value of the cpblties property.
    * 
    * @param cpblties
    *           allowed object is {@link PointOfInteractionCapabilities1 }
    * 
    */
   public void setCpblties(PointOfInteractionCapabilities1 cpblties) {
      this.cpblties = cpblties;
   }

   private List<PointOfInteractionComponent1> cmpnts = new ArrayList<PointOfInteractionComponent1>(0);

   /**
    * 
    * Component of the point of interaction.
    * 
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method for the cmpnts property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getCmpnts().add(newItem);
    * </pre>
    * 
    * Objects of the following type(s) are allowed in the list {@link PointOfInteractionComponent1 }
    * 
    * 
    */
   public List<PointOfInteractionComponent1> getCmpnts() {
      return cmpnts;
   }

   public PointOfInteraction1(GenericIdentification32 id) {
      this.id = id;
   }

   public PointOfInteraction1() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // Id is the only mandatory child, at index 0.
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
         // Cmpnt may repeat; each occurrence is appended to the live list returned by getCmpnts.
         if ("Cmpnt".equals(localName) && parser.allowOrIsChild(0, 4)) {
            PointOfInteractionComponent1 toReturn = new PointOfInteractionComponent1();
            cmpnts.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 0 is Id; closing without it is rejected.
      parser.checkLastMandatory(0);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // Output order follows the schema sequence.
      ps.printElement(null, "Id", id);
      ps.printElement(null, "SysNm", sysNm);
      ps.printElement(null, "GrpId", grpId);
      ps.printElement(null, "Cpblties", cpblties);
      ps.printElements(null, "Cmpnt", cmpnts);
   }

}
