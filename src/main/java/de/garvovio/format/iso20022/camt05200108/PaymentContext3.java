/*
 * Holds the optional card-payment context flags and codes plus the one required card data entry
 * mode, fills them while parsing and writes them back as XML. createChild runs for each child
 * element. It matches the child's namespace and local name, asks the parser whether that child is
 * allowed at its position, and stores a fresh instance in the matching field for the parser to
 * fill. endElement checks the required entry when the element closes. printValue writes the fields
 * in the same fixed order that the position numbers in createChild follow.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentContext3 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private TrueFalseIndicator cardPres;
  private TrueFalseIndicator crdhldrPres;
  private TrueFalseIndicator onLineCntxt;
  private AttendanceContext1Code attndncCntxt;
  private TransactionEnvironment1Code txEnvt;
  private TransactionChannel1Code txChanl;
  private TrueFalseIndicator attndntMsgCpbl;
  private ISO2ALanguageCode attndntLang;
  /**
   * There is no setter for this field, so it is set only by the one-argument constructor or by
   * parsing a CardDataNtryMd child.
   */
  private CardDataReading1Code cardDataNtryMd; // Mandatory
  private TrueFalseIndicator fllbckInd;
  private CardholderAuthentication2 authntcnMtd;

  public TrueFalseIndicator getCardPres() {
    return cardPres;
  }
  public void setCardPres(TrueFalseIndicator v) {
    this.cardPres = v;
  }
  public TrueFalseIndicator getCrdhldrPres() {
    return crdhldrPres;
  }
  public void setCrdhldrPres(TrueFalseIndicator v) {
    this.crdhldrPres = v;
  }
  public TrueFalseIndicator getOnLineCntxt() {
    return onLineCntxt;
  }
  public void setOnLineCntxt(TrueFalseIndicator v) {
    this.onLineCntxt = v;
  }
  public AttendanceContext1Code getAttndncCntxt() {
    return attndncCntxt;
  }
  public void setAttndncCntxt(AttendanceContext1Code v) {
    this.attndncCntxt = v;
  }
  public TransactionEnvironment1Code getTxEnvt() {
    return txEnvt;
  }
  public void setTxEnvt(TransactionEnvironment1Code v) {
    this.txEnvt = v;
  }
  public TransactionChannel1Code getTxChanl() {
    return txChanl;
  }
  public void setTxChanl(TransactionChannel1Code v) {
    this.txChanl = v;
  }
  public TrueFalseIndicator getAttndntMsgCpbl() {
    return attndntMsgCpbl;
  }
  public void setAttndntMsgCpbl(TrueFalseIndicator v) {
    this.attndntMsgCpbl = v;
  }
  public ISO2ALanguageCode getAttndntLang() {
    return attndntLang;
  }
  public void setAttndntLang(ISO2ALanguageCode v) {
    this.attndntLang = v;
  }
  public CardDataReading1Code getCardDataNtryMd() {
    return cardDataNtryMd;
  }
  public TrueFalseIndicator getFllbckInd() {
    return fllbckInd;
  }
  public void setFllbckInd(TrueFalseIndicator v) {
    this.fllbckInd = v;
  }
  public CardholderAuthentication2 getAuthntcnMtd() {
    return authntcnMtd;
  }
  public void setAuthntcnMtd(CardholderAuthentication2 v) {
    this.authntcnMtd = v;
  }

  /**
   * Use this constructor to build a context in code; every other field stays null until its setter
   * runs.
   */
  public PaymentContext3(CardDataReading1Code cardDataNtryMd) {
    this.cardDataNtryMd = cardDataNtryMd;
  }
  public PaymentContext3() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Each branch passes the child's position in the sequence, from 0 for CardPres to 10 for
      // AuthntcnMtd, matching the order printValue writes. If allowChild refuses a name that
      // matched, no later branch can match it, so the method returns null.
      if ("CardPres".equals(localName) && parser.allowChild(0)) {
        return cardPres = new TrueFalseIndicator();
      } else if ("CrdhldrPres".equals(localName) && parser.allowChild(-1, 1)) {
        return crdhldrPres = new TrueFalseIndicator();
      } else if ("OnLineCntxt".equals(localName) && parser.allowChild(-1, 2)) {
        return onLineCntxt = new TrueFalseIndicator();
      } else if ("AttndncCntxt".equals(localName) && parser.allowChild(-1, 3)) {
        return attndncCntxt = new AttendanceContext1Code();
      } else if ("TxEnvt".equals(localName) && parser.allowChild(-1, 4)) {
        return txEnvt = new TransactionEnvironment1Code();
      } else if ("TxChanl".equals(localName) && parser.allowChild(-1, 5)) {
        return txChanl = new TransactionChannel1Code();
      } else if ("AttndntMsgCpbl".equals(localName) && parser.allowChild(-1, 6)) {
        return attndntMsgCpbl = new TrueFalseIndicator();
      } else if ("AttndntLang".equals(localName) && parser.allowChild(-1, 7)) {
        return attndntLang = new ISO2ALanguageCode();
      } else if ("CardDataNtryMd".equals(localName) && parser.allowChild(-1, 8)) {
        return cardDataNtryMd = new CardDataReading1Code();
      } else if ("FllbckInd".equals(localName) && parser.allowChild(9)) {
        return fllbckInd = new TrueFalseIndicator();
      } else if ("AuthntcnMtd".equals(localName) && parser.allowChild(8, 10)) {
        return authntcnMtd = new CardholderAuthentication2();
      }
    }
    // Reached for a child from another namespace, or with an unknown or refused name.
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 8 is the position of CardDataNtryMd, the only field marked mandatory in this class.
    parser.checkLastMandatory(8);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The write order matches positions 0 to 10 in createChild, so changing either one without the
    // other makes the two sequences disagree.
    ps.printElement(null, "CardPres", cardPres);
    ps.printElement(null, "CrdhldrPres", crdhldrPres);
    ps.printElement(null, "OnLineCntxt", onLineCntxt);
    ps.printElement(null, "AttndncCntxt", attndncCntxt);
    ps.printElement(null, "TxEnvt", txEnvt);
    ps.printElement(null, "TxChanl", txChanl);
    ps.printElement(null, "AttndntMsgCpbl", attndntMsgCpbl);
    ps.printElement(null, "AttndntLang", attndntLang);
    ps.printElement(null, "CardDataNtryMd", cardDataNtryMd);
    ps.printElement(null, "FllbckInd", fllbckInd);
    ps.printElement(null, "AuthntcnMtd", authntcnMtd);
  }
}
