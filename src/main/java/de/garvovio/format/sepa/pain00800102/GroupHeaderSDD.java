/*
 * Holds the group header of a direct-debit message: message id, creation time stamp, transaction
 * count, an optional control sum and the initiating party. The constructor takes the four
 * mandatory parts and only ctrlSum has a setter. During parsing, createChild gives each child the
 * index of its place in the order printValue writes (MsgId 0 through InitgPty 4), and endElement
 * names index 4 as the last mandatory child.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSDD extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private RestrictedIdentificationSEPA1 msgId;
  public RestrictedIdentificationSEPA1 getMsgId() {
    return msgId;
  }

  private ISODateTime creDtTm;
  public ISODateTime getCreDtTm() {
    return creDtTm;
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

  private PartyIdentificationSEPA1 initgPty;
  public PartyIdentificationSEPA1 getInitgPty() {
    return initgPty;
  }

  public GroupHeaderSDD(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentificationSEPA1 initgPty) {
    this.msgId = msgId;
    this.creDtTm = creDtTm;
    this.nbOfTxs = nbOfTxs;
    this.initgPty = initgPty;
  }
  public GroupHeaderSDD() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MsgId".equals(localName) && parser.allowChild(0)) {
        msgId = new RestrictedIdentificationSEPA1();
        return msgId;
      }
      if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
        creDtTm = new ISODateTime();
        return creDtTm;
      }
      if ("NbOfTxs".equals(localName) && parser.allowChild(2)) {
        nbOfTxs = new Max15NumericText();
        return nbOfTxs;
      }
      if ("CtrlSum".equals(localName) && parser.allowChild(3)) {
        ctrlSum = new DecimalNumber();
        return ctrlSum;
      }
      // InitgPty sits at index 4; the extra 2 is NbOfTxs, the mandatory position just before the
      // optional CtrlSum at 3.
      if ("InitgPty".equals(localName) && parser.allowChild(2, 4)) {
        initgPty = new PartyIdentificationSEPA1();
        return initgPty;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 4 is InitgPty's index; CtrlSum at 3 is the only child without a constructor argument.
    parser.checkLastMandatory(4);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Output order MsgId, CreDtTm, NbOfTxs, CtrlSum, InitgPty matches the indexes 0 to 4 used in
    // createChild.
    ps.printElement(null, "MsgId", msgId);
    ps.printElement(null, "CreDtTm", creDtTm);
    ps.printElement(null, "NbOfTxs", nbOfTxs);
    ps.printElement(null, "CtrlSum", ctrlSum);
    ps.printElement(null, "InitgPty", initgPty);
  }
}
