/*
 * Models a group header: message id, creation time, repeatable Authstn texts, transaction count,
 * grouping code and initiating party, plus optional batch-booking, control-sum and
 * forwarding-agent fields. The constructor takes the five children that have no setters.
 * btchBookg, ctrlSum and fwdgAgt get setters, and Authstn entries go into the list getAuthstns
 * returns. createChild assigns parsed children to fields, endElement checks mandatory children up
 * to index 7, and printValue writes them in index order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class GroupHeader1 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private Max35Text msgId;

  public Max35Text getMsgId() {
    return msgId;
  }

  private ISODateTime creDtTm;

  public ISODateTime getCreDtTm() {
    return creDtTm;
  }

  /**
   * Starts empty rather than null, and getAuthstns returns this same list object, so entries a
   * caller adds to it are written by printElements.
   */
  private List<Max128Text> authstns = new ArrayList<Max128Text>(0);

  public List<Max128Text> getAuthstns() {
    return authstns;
  }

  private BatchBookingIndicator btchBookg;

  public BatchBookingIndicator getBtchBookg() {
    return btchBookg;
  }

  public void setBtchBookg(BatchBookingIndicator btchBookg) {
    this.btchBookg = btchBookg;
  }

  private Max15NumericText nbOfTxs;

  public Max15NumericText getNbOfTxs() {
    return nbOfTxs;
  }

  private DecimalNumber ctrlSum;

  public DecimalNumber getCtrlSum() {
    return ctrlSum;
  }

  public void setCtrlSum(DecimalNumber ctrlSum) {
    this.ctrlSum = ctrlSum;
  }

  private Grouping1Code grpg;

  public Grouping1Code getGrpg() {
    return grpg;
  }

  private PartyIdentification8 initgPty;

  public PartyIdentification8 getInitgPty() {
    return initgPty;
  }

  private BranchAndFinancialInstitutionIdentification3 fwdgAgt;

  public BranchAndFinancialInstitutionIdentification3 getFwdgAgt() {
    return fwdgAgt;
  }

  public void setFwdgAgt(BranchAndFinancialInstitutionIdentification3 fwdgAgt) {
    this.fwdgAgt = fwdgAgt;
  }

  public GroupHeader1(Max35Text msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, Grouping1Code grpg, PartyIdentification8 initgPty) {
    super();
    this.msgId = msgId;
    this.creDtTm = creDtTm;
    this.nbOfTxs = nbOfTxs;
    this.grpg = grpg;
    this.initgPty = initgPty;
  }

  public GroupHeader1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MsgId".equals(localName) && parser.allowChild(0)) return msgId = new Max35Text();
      if ("CreDtTm".equals(localName) && parser.allowChild(1)) return creDtTm = new ISODateTime();
      // Authstn is the only list-valued child: each occurrence appends a new Max128Text, keeping
      // document order, and it alone uses allowOrIsChild instead of allowChild.
      if ("Authstn".equals(localName) && parser.allowOrIsChild(2)) {
        final Max128Text toReturn = new Max128Text();
        authstns.add(toReturn);
        return toReturn;
      }
      // BtchBookg, NbOfTxs and Grpg pass two indices to allowChild, unlike the single index the
      // other children use in this method.
      if ("BtchBookg".equals(localName) && parser.allowChild(1, 3)) return btchBookg = new BatchBookingIndicator();
      if ("NbOfTxs".equals(localName) && parser.allowChild(1, 4)) return nbOfTxs = new Max15NumericText();
      if ("CtrlSum".equals(localName) && parser.allowChild(5)) return ctrlSum = new DecimalNumber();
      if ("Grpg".equals(localName) && parser.allowChild(4, 6)) return grpg = new Grouping1Code();
      if ("InitgPty".equals(localName) && parser.allowChild(7)) return initgPty = new PartyIdentification8();
      if ("FwdgAgt".equals(localName) && parser.allowChild(8)) return fwdgAgt = new BranchAndFinancialInstitutionIdentification3();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 7 is the index InitgPty uses in createChild, the last child the constructor requires;
    // FwdgAgt at index 8 is optional and has a setter.
    parser.checkLastMandatory(7);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "MsgId", msgId);
    ps.printElement(null, "CreDtTm", creDtTm);
    ps.printElements(null, "Authstn", authstns);
    ps.printElement(null, "BtchBookg", btchBookg);
    ps.printElement(null, "NbOfTxs", nbOfTxs);
    ps.printElement(null, "CtrlSum", ctrlSum);
    ps.printElement(null, "Grpg", grpg);
    ps.printElement(null, "InitgPty", initgPty);
    ps.printElement(null, "FwdgAgt", fwdgAgt);
  }

}
