package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 
 * Contains all card specific data such as card number, expiry date and sensitive authentication data.
 * 
 * 
 * <p>
 * Java class for PlainCardData1 complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="PlainCardData1"&gt;
 * &lt;sequence&gt;
 * &lt;element name="PAN" type="{}Min8Max28NumericText"/&gt;
 * &lt;element name="CardSeqNb" type="{}Min2Max3NumericText" minOccurs="0"/&gt;
 * &lt;element name="FctvDt" type="{}ISOYearMonth" minOccurs="0"/&gt;
 * &lt;element name="XpryDt" type="{}ISOYearMonth"/&gt;
 * &lt;element name="SvcCd" type="{}Exact3NumericText" minOccurs="0"/&gt;
 * &lt;element name="TrckData" type="{}TrackData1" maxOccurs="unbounded" minOccurs="0"/&gt;
 * &lt;element name="CardSctyCd" type="{}CardSecurityInformation1" minOccurs="0"/&gt;
 * &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
public class PlainCardData1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private Min8Max28NumericText pAN;
   private Min2Max3NumericText cardSeqNb;
   private ISOYearMonth fctvDt;
   private ISOYearMonth xpryDt;
   private Exact3NumericText svcCd;

   /**
    * 
    * Primary Account Number (PAN) uniquely identifies the card account within the card issuer's system.
    * 
    * 
    * @return possible object is {@link Min8Max28NumericText }
    * 
    */
   public Min8Max28NumericText getPAN() {
      return pAN;
   }

   /**
    * 
    * Card Sequence Number can differentiate cards that have the same primary account number.
    * 
    * 
    * @return possible object is {@link Min2Max3NumericText }
    * 
    */
   public Min2Max3NumericText getCardSeqNb() {
      return cardSeqNb;
   }

   /**
    * Sets the value of the cardSeqNb property.
    * 
    * @param cardSeqNb
    *           allowed object is {@link Min2Max3NumericText }
    * 
    */
   public void setCardSeqNb(Min2Max3NumericText cardSeqNb) {
      this.cardSeqNb = cardSeqNb;
   }

   /**
    * Indicates the date from which a card can be used.
    * 
    * @return possible object is {@link ISOYearMonth }
    * 
    */
   public ISOYearMonth getFctvDt() {
      return fctvDt;
   }

   /**
    * Sets the value of the fctvDt property.
    * 
    * @param fctvDt
    *           allowed object is {@link ISOYearMonth }
    * 
    */
   public void setFctvDt(ISOYearMonth fctvDt) {
      this.fctvDt = fctvDt;
   }

   /**
    * Indicates the date until which a card can be used.
    * 
    * @return possible object is {@link ISOYearMonth }
    * 
    */
   public ISOYearMonth getXpryDt() {
      return xpryDt;
   }

   /**
    * Specifies the service attributes for a card (such as authorisation and validation services).
    * 
    * @return possible object is {@link Exact3NumericText }
    * 
    */
   public Exact3NumericText getSvcCd() {
      return svcCd;
   }

   /**
    * Sets the value of the svcCd property.
    * 
    * @param svcCd
    *           allowed object is {@link Exact3NumericText }
    * 
    */
   public void setSvcCd(Exact3NumericText svcCd) {
      this.svcCd = svcCd;
   }

   private List<TrackData1> trckDatas = new ArrayList<TrackData1>(0);
   private CardSecurityInformation1 cardSctyCd;

   /**
    * Gets the value of the trckDatas property.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method for the trckDatas property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getTrckDatas().add(newItem);
    * </pre>
    * 
    * Objects of the following type(s) are allowed in the list {@link TrackData1 }
    * 
    * 
    */
   public List<TrackData1> getTrckDatas() {
      return trckDatas;
   }

   /**
    * 
    * Encoded value which is used by card authentication processes as an anti-counterfeit measure. This could be the encoded value of the CVV, CVC, iCVV, iCVC, CSC, CVM, Value 1/ or Value 2/ values, or other values.
    * 
    * 
    * @return possible object is {@link CardSecurityInformation1 }
    * 
    */
   public CardSecurityInformation1 getCardSctyCd() {
      return cardSctyCd;
   }

   /**
    * Sets the value of the cardSctyCd property.
    * 
    * @param cardSctyCd
    *           allowed object is {@link CardSecurityInformation1 }
    * 
    */
   public void setCardSctyCd(CardSecurityInformation1 cardSctyCd) {
      this.cardSctyCd = cardSctyCd;
   }

   /**
    * PAN and XpryDt are the two mandatory elements, so this constructor takes exactly those.
    */
   public PlainCardData1(Min8Max28NumericText pAN, ISOYearMonth xpryDt) {
      this.pAN = pAN;
      this.xpryDt = xpryDt;
   }

   public PlainCardData1() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // Each child is accepted only at its sequence position; the numbers passed to allowChild
         // appear to be the index of the element in the schema sequence, with leading arguments
         // marking what may precede it.
         if ("PAN".equals(localName) && parser.allowChild(0)) {
            return pAN = new Min8Max28NumericText();
         }
         if ("CardSeqNb".equals(localName) && parser.allowChild(1)) {
            return cardSeqNb = new Min2Max3NumericText();
         }
         if ("FctvDt".equals(localName) && parser.allowChild(0, 2)) {
            return fctvDt = new ISOYearMonth();
         }
         if ("XpryDt".equals(localName) && parser.allowChild(0, 3)) {
            return xpryDt = new ISOYearMonth();
         }
         if ("SvcCd".equals(localName) && parser.allowChild(4)) {
            return svcCd = new Exact3NumericText();
         }
         // TrckData may repeat, so every occurrence gets a new list entry instead of replacing a
         // field.
         if ("TrckData".equals(localName) && parser.allowOrIsChild(3, 5)) {
            TrackData1 toReturn = new TrackData1();
            trckDatas.add(toReturn);
            return toReturn;
         }
         if ("CardSctyCd".equals(localName) && parser.allowChild(3, 6)) {
            return cardSctyCd = new CardSecurityInformation1();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 3 is XpryDt, the last mandatory element; the parse fails if the element closes
      // before it was read.
      parser.checkLastMandatory(3);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // Print order must follow the schema sequence, since readers of the XML check the order.
      ps.printElement(null, "PAN", pAN);
      ps.printElement(null, "CardSeqNb", cardSeqNb);
      ps.printElement(null, "FctvDt", fctvDt);
      ps.printElement(null, "XpryDt", xpryDt);
      ps.printElement(null, "SvcCd", svcCd);
      ps.printElements(null, "TrckData", trckDatas);
      ps.printElement(null, "CardSctyCd", cardSctyCd);
   }

}
