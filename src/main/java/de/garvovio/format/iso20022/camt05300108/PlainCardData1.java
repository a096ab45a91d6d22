/*
 * Models a card-data XML element as a tree of child objects. While parsing, createChild builds and
 * stores an empty child object for each recognised tag. When the element closes, endElement runs
 * the parser's mandatory-element check. printValue writes the children back out in the same fixed
 * order. PAN and expiry have no setters, so outside parsing they can only be supplied through the
 * two-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * PlainCardData1
 *
 */
public class PlainCardData1 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private Min8Max28NumericText pAN;
      public Min8Max28NumericText getPAN()
      {
         return pAN;
      }
      
   private Min2Max3NumericText cardSeqNb;
      public Min2Max3NumericText getCardSeqNb()
      {
         return cardSeqNb;
      }
      
      public void setCardSeqNb(Min2Max3NumericText cardSeqNb)
      {
         this.cardSeqNb = cardSeqNb;
      }
      
   private ISOYearMonth fctvDt;
      public ISOYearMonth getFctvDt()
      {
         return fctvDt;
      }
      
      public void setFctvDt(ISOYearMonth fctvDt)
      {
         this.fctvDt = fctvDt;
      }
      
   private ISOYearMonth xpryDt;
      public ISOYearMonth getXpryDt()
      {
         return xpryDt;
      }
      
   private Exact3NumericText svcCd;
      public Exact3NumericText getSvcCd()
      {
         return svcCd;
      }
      
      public void setSvcCd(Exact3NumericText svcCd)
      {
         this.svcCd = svcCd;
      }
      
   /**
    * Holds every TrckData occurrence in arrival order. The list starts empty and the getter hands
    * out this same list, so callers add entries to it directly rather than through a setter.
    */
   private List<TrackData1> trckDatas = new ArrayList<TrackData1>(0);
      public List<TrackData1> getTrckDatas()
      {
         return trckDatas;
      }
      
   private CardSecurityInformation1 cardSctyCd;
      public CardSecurityInformation1 getCardSctyCd()
      {
         return cardSctyCd;
      }
      
      public void setCardSctyCd(CardSecurityInformation1 cardSctyCd)
      {
         this.cardSctyCd = cardSctyCd;
      }
      
   public PlainCardData1(Min8Max28NumericText pAN, ISOYearMonth xpryDt)
   {
      this.pAN = pAN;
      this.xpryDt = xpryDt;
   }
   
   public PlainCardData1()
   {
   }
   
   /**
    * A child is recognised only when its namespace matches the parent's and the parser's check
    * passes. The new object is stored in its field before its content is read, then returned so
    * the parser can fill it in. The last number in each check is the element's position in
    * printValue order, from 0 for PAN up to 6 for CardSctyCd. An unmatched name or namespace
    * yields null.
    */
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
   {
      if (parser.isParentUri(uri)) {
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
         // Each TrckData tag adds a fresh instance to the list instead of assigning a field, so
         // repeated tags accumulate rather than replacing one another.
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
   
   protected void endElement(ElementParser parser)
      throws SAXException
   {
      // The argument 3 is the position of XpryDt, the same number that the TrckData and CardSctyCd
      // checks pass as their first value.
      parser.checkLastMandatory(3);
   }
   
   protected void printValue(EbicsPrintStream ps)
   {
      // The order of these calls fixes the output order and matches the positions used in
      // createChild. Reordering them would print the children out of that sequence.
      ps.printElement(null, "PAN", pAN);
      ps.printElement(null, "CardSeqNb", cardSeqNb);
      ps.printElement(null, "FctvDt", fctvDt);
      ps.printElement(null, "XpryDt", xpryDt);
      ps.printElement(null, "SvcCd", svcCd);
      ps.printElements(null, "TrckData", trckDatas);
      ps.printElement(null, "CardSctyCd", cardSctyCd);
   }
   
}
