/*
 * Refers to another message by its MsgId, along with a MsgNmId and a CreDtTm. The constructor
 * takes only MsgId, while the other two have setters. While parsing, createChild stores a fresh
 * object for each recognised name and endElement checks on close. printValue writes the three
 * fields in the order MsgId, MsgNmId, CreDtTm.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalBusinessQuery1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max35Text msgId;

  public Max35Text getMsgId() {
    return msgId;
  }

  private Max35Text msgNmId;

  public Max35Text getMsgNmId() {
    return msgNmId;
  }

  public void setMsgNmId(Max35Text msgNmId) {
    this.msgNmId = msgNmId;
  }

  private ISODateTime creDtTm;

  public ISODateTime getCreDtTm() {
    return creDtTm;
  }

  public void setCreDtTm(ISODateTime creDtTm) {
    this.creDtTm = creDtTm;
  }

  public OriginalBusinessQuery1(Max35Text msgId) {
    super();
    this.msgId = msgId;
  }

  public OriginalBusinessQuery1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MsgId".equals(localName) && parser.allowChild(0)) return msgId = new Max35Text();
      if ("MsgNmId".equals(localName) && parser.allowChild(1)) return msgNmId = new Max35Text();
      // CreDtTm passes 0 as a first argument, unlike the single-index call for MsgNmId. Indexes 0,
      // 1 and 2 follow the print order.
      if ("CreDtTm".equals(localName) && parser.allowChild(0, 2)) return creDtTm = new ISODateTime();
    }
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is MsgId, the only child the constructor requires.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "MsgId", msgId);
    ps.printElement(null, "MsgNmId", msgNmId);
    ps.printElement(null, "CreDtTm", creDtTm);
  }

}
