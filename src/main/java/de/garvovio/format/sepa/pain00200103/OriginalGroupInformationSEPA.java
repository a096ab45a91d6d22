/*
 * Carries the reference to an original message group and its group-level status. The message id
 * and name id are required by the constructor. The transaction count, control sum and status are
 * optional and set through setters. Any number of StatusReasonInformationSEPA entries collect in a
 * list. createChild maps each incoming element name to a new field value or list entry. printValue
 * writes the fields back in a fixed order, with the list last.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalGroupInformationSEPA extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private Max35Text orgnlMsgId;
  private Max35Text orgnlMsgNmId;
  private Max15NumericText orgnlNbOfTxs;
  private DecimalNumber orgnlCtrlSum;
  private TransactionGroupStatusCodeSEPA grpSts;

  public Max35Text getOrgnlMsgId() {
    return orgnlMsgId;
  }

  public Max35Text getOrgnlMsgNmId() {
    return orgnlMsgNmId;
  }

  public Max15NumericText getOrgnlNbOfTxs() {
    return orgnlNbOfTxs;
  }

  public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) {
    this.orgnlNbOfTxs = orgnlNbOfTxs;
  }

  public DecimalNumber getOrgnlCtrlSum() {
    return orgnlCtrlSum;
  }

  public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) {
    this.orgnlCtrlSum = orgnlCtrlSum;
  }

  public TransactionGroupStatusCodeSEPA getGrpSts() {
    return grpSts;
  }

  public void setGrpSts(TransactionGroupStatusCodeSEPA grpSts) {
    this.grpSts = grpSts;
  }

  /**
   * Starts empty with zero capacity; the getter returns this same list, so entries that callers
   * add are printed along with parsed ones.
   */
  private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);

  public List<StatusReasonInformationSEPA> getStsRsnInfs() {
    return stsRsnInfs;
  }

  public OriginalGroupInformationSEPA(Max35Text orgnlMsgId, Max35Text orgnlMsgNmId) {
    this.orgnlMsgId = orgnlMsgId;
    this.orgnlMsgNmId = orgnlMsgNmId;
  }

  public OriginalGroupInformationSEPA() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      // The second argument of each check matches the child's position in printValue's order, 0
      // through 5; the first three children use the one-argument allowChild.
      if ("OrgnlMsgId".equals(localName) && parser.allowChild(0)) {
        return orgnlMsgId = new Max35Text();
      }
      if ("OrgnlMsgNmId".equals(localName) && parser.allowChild(1)) {
        return orgnlMsgNmId = new Max35Text();
      }
      if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(2)) {
        return orgnlNbOfTxs = new Max15NumericText();
      }
      // From here on the first argument is 1, which is the value checkLastMandatory receives below
      // and the index of OrgnlMsgNmId, the last child the constructor requires.
      if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(1, 3)) {
        return orgnlCtrlSum = new DecimalNumber();
      }
      if ("GrpSts".equals(localName) && parser.allowChild(1, 4)) {
        return grpSts = new TransactionGroupStatusCodeSEPA();
      }
      // Uses allowOrIsChild, the form used here for the repeating element; each StsRsnInf becomes
      // a new entry appended in document order.
      if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(1, 5)) {
        StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
        stsRsnInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 1 is the index of OrgnlMsgNmId, the later of the two children the constructor requires.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The print order matches the position indices used in createChild, so output follows the same
    // child sequence that parsing checks.
    ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
    ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
    ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
    ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
    ps.printElement(null, "GrpSts", grpSts);
    ps.printElements(null, "StsRsnInf", stsRsnInfs);
  }
}
