package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 
 * Capabilities of the point of interaction.
 * 
 * 
 * <p>
 * Java class for PointOfInteractionCapabilities1 complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="PointOfInteractionCapabilities1"&gt;
 * &lt;sequence&gt;
 * &lt;element name="CardRdngCpblties" type="{}CardDataReading1Code" maxOccurs="unbounded" minOccurs="0"/&gt;
 * &lt;element name="CrdhldrVrfctnCpblties" type="{}CardholderVerificationCapability1Code" maxOccurs="unbounded" minOccurs="0"/&gt;
 * &lt;element name="OnLineCpblties" type="{}OnLineCapability1Code" minOccurs="0"/&gt;
 * &lt;element name="DispCpblties" type="{}DisplayCapabilities1" maxOccurs="unbounded" minOccurs="0"/&gt;
 * &lt;element name="PrtLineWidth" type="{}Max3NumericText" minOccurs="0"/&gt;
 * &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
public class PointOfInteractionCapabilities1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private List<CardDataReading1Code> cardRdngCpbltiess = new ArrayList<CardDataReading1Code>(0);

   /**
    * 
    * Type of card information reading capabilities.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method for the cardRdngCpbltiess property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getCardRdngCpbltiess().add(newItem);
    * </pre>
    * 
    * Objects of the following type(s) are allowed in the list {@link CardDataReading1Code }
    * 
    * 
    */
   public List<CardDataReading1Code> getCardRdngCpbltiess() {
      return cardRdngCpbltiess;
   }

   private List<CardholderVerificationCapability1Code> crdhldrVrfctnCpbltiess = new ArrayList<CardholderVerificationCapability1Code>(0);
   private OnLineCapability1Code onLineCpblties;

   /**
    * 
    * Type of cardholder verification capabilities.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method for the crdhldrVrfctnCpbltiess property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getCrdhldrVrfctnCpbltiess().add(newItem);
    * </pre>
    * 
    * Objects of the following type(s) are allowed in the list {@link CardholderVerificationCapability1Code }
    * 
    * 
    */
   public List<CardholderVerificationCapability1Code> getCrdhldrVrfctnCpbltiess() {
      return crdhldrVrfctnCpbltiess;
   }

   /**
    * 
    * Type of on-line capabilities.
    * 
    * 
    * @return possible object is {@link OnLineCapability1Code }
    * 
    */
   public OnLineCapability1Code getOnLineCpblties() {
      return onLineCpblties;
   }

   /**
    * Sets the value of the onLineCpblties property.
    * 
    * @param onLineCpblties
    *           allowed object is {@link OnLineCapability1Code }
    * 
    */
   public void setOnLineCpblties(OnLineCapability1Code onLineCpblties) {
      this.onLineCpblties = onLineCpblties;
   }

   private List<DisplayCapabilities1> dispCpbltiess = new ArrayList<DisplayCapabilities1>(0);
   private Max3NumericText prtLineWidth;

   /**
    * 
    * Specifies the number of characters which can be displayed on one line.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method for the dispCpbltiess property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getDispCpbltiess().add(newItem);
    * </pre>
    * 
    * Objects of the following type(s) are allowed in the list {@link DisplayCapabilities1 }
    * 
    * 
    */
   public List<DisplayCapabilities1> getDispCpbltiess() {
      return dispCpbltiess;
   }

   /**
    * Specifies the number of characters which can be printed on one line at the point of interaction.
    * 
    * @return possible object is {@link Max3NumericText }
    * 
    */
   public Max3NumericText getPrtLineWidth() {
      return prtLineWidth;
   }

   /**
    * Sets the value of the prtLineWidth property.
    * 
    * @param prtLineWidth
    *           allowed object is {@link Max3NumericText }
    * 
    */
   public void setPrtLineWidth(Max3NumericText prtLineWidth) {
      this.prtLineWidth = prtLineWidth;
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // All children here are optional, so there is no endElement check; an empty element is
         // accepted.
         if ("CardRdngCpblties".equals(localName) && parser.allowOrIsChild(0)) {
            CardDataReading1Code toReturn = new CardDataReading1Code();
            cardRdngCpbltiess.add(toReturn);
            return toReturn;
         }
         // The leading -1 lets this element appear even when no earlier child was read, since
         // every predecessor is optional.
         if ("CrdhldrVrfctnCpblties".equals(localName) && parser.allowOrIsChild(-1, 1)) {
            CardholderVerificationCapability1Code toReturn = new CardholderVerificationCapability1Code();
            crdhldrVrfctnCpbltiess.add(toReturn);
            return toReturn;
         }
         if ("OnLineCpblties".equals(localName) && parser.allowChild(-1, 2)) {
            return onLineCpblties = new OnLineCapability1Code();
         }
         // DispCpblties may repeat, so each occurrence adds a new entry.
         if ("DispCpblties".equals(localName) && parser.allowOrIsChild(-1, 3)) {
            DisplayCapabilities1 toReturn = new DisplayCapabilities1();
            dispCpbltiess.add(toReturn);
            return toReturn;
         }
         if ("PrtLineWidth".equals(localName) && parser.allowChild(-1, 4)) {
            return prtLineWidth = new Max3NumericText();
         }
      }
      return null;
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // Repeating elements are printed as one element per list entry, in schema order.
      ps.printElements(null, "CardRdngCpblties", cardRdngCpbltiess);
      ps.printElements(null, "CrdhldrVrfctnCpblties", crdhldrVrfctnCpbltiess);
      ps.printElement(null, "OnLineCpblties", onLineCpblties);
      ps.printElements(null, "DispCpblties", dispCpbltiess);
      ps.printElement(null, "PrtLineWidth", prtLineWidth);
   }

}
