/*
 * Holds unencrypted card data: a required PAN and expiry date; an optional sequence number,
 * effective date, service code and security code; and repeating track data. createChild fills each
 * field as its element arrives and appends each TrckData to a list. endElement checks the later
 * required entry, and printValue writes all seven entries in createChild's position order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

public class PlainCardData1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * PAN and XpryDt have no setters, so they are set only by the two-argument constructor or by
   * parsing.
   */
  private Min8Max28NumericText pAN; // Mandatory
  private Min2Max3NumericText cardSeqNb;
  private ISOYearMonth fctvDt;
  private ISOYearMonth xpryDt; // Mandatory
  private Exact3NumericText svcCd;

  public Min8Max28NumericText getPAN() {
    return pAN;
  }
  public Min2Max3NumericText getCardSeqNb() {
    return cardSeqNb;
  }
  public void setCardSeqNb(Min2Max3NumericText v) {
    this.cardSeqNb = v;
  }
  public ISOYearMonth getFctvDt() {
    return fctvDt;
  }
  public void setFctvDt(ISOYearMonth v) {
    this.fctvDt = v;
  }
  public ISOYearMonth getXpryDt() {
    return xpryDt;
  }
  public Exact3NumericText getSvcCd() {
    return svcCd;
  }
  public void setSvcCd(Exact3NumericText v) {
    this.svcCd = v;
  }

  /**
   * Starts empty and is returned by its getter as this same list, so entries added through the
   * getter are printed.
   */
  private List<TrackData1> trckDatas = new ArrayList<TrackData1>(0);
  private CardSecurityInformation1 cardSctyCd;
  
  public List<TrackData1> getTrckDatas() {
    return trckDatas;
  }
  public CardSecurityInformation1 getCardSctyCd() {
    return cardSctyCd;
  }
  public void setCardSctyCd(CardSecurityInformation1 v) {
    this.cardSctyCd = v;
  }

  public PlainCardData1(Min8Max28NumericText pAN, ISOYearMonth xpryDt) {
    this.pAN = pAN;
    this.xpryDt = xpryDt;
  }
  public PlainCardData1() {}
  
  protected EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
    if (parser.isParentUri(uri)) {
      if ("PAN".equals(localName) && parser.allowChild(0)) {
        return pAN = new Min8Max28NumericText();
      } else if ("CardSeqNb".equals(localName) && parser.allowChild(1)) {
        return cardSeqNb = new Min2Max3NumericText();
      } else if ("FctvDt".equals(localName) && parser.allowChild(0, 2)) {
        return fctvDt = new ISOYearMonth();
      } else if ("XpryDt".equals(localName) && parser.allowChild(0, 3)) {
        return xpryDt = new ISOYearMonth();
      } else if ("SvcCd".equals(localName) && parser.allowChild(4)) {
        return svcCd = new Exact3NumericText();
      } else if ("TrckData".equals(localName) && parser.allowOrIsChild(3, 5)) {
        TrackData1 toReturn = new TrackData1();
        trckDatas.add(toReturn);
        return toReturn;
      } else if ("CardSctyCd".equals(localName) && parser.allowChild(3, 6)) {
        return cardSctyCd = new CardSecurityInformation1();
      }
    }
    return null;
  }
  
  protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
    // 3 is the position of XpryDt, the later of the two mandatory elements.
    parser.checkLastMandatory(3);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "PAN", pAN);
    ps.printElement(null, "CardSeqNb", cardSeqNb);
    ps.printElement(null, "FctvDt", fctvDt);
    ps.printElement(null, "XpryDt", xpryDt);
    ps.printElement(null, "SvcCd", svcCd);
    ps.printElements(null, "TrckData", trckDatas);
    ps.printElement(null, "CardSctyCd", cardSctyCd);
  }
}
