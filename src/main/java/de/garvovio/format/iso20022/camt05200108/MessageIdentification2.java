/*
 * Models an element with two text children, MsgNmId and MsgId, each held as a Max35Text and
 * settable directly. During parsing, createChild builds the holder for a recognised child, stores
 * it in its field and returns it so the parser can fill it. printValue writes the children back in
 * the same order, MsgNmId then MsgId.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MessageIdentification2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max35Text msgNmId;

  public Max35Text getMsgNmId() {
    return msgNmId;
  }

  public void setMsgNmId(Max35Text msgNmId) {
    this.msgNmId = msgNmId;
  }

  private Max35Text msgId;

  public Max35Text getMsgId() {
    return msgId;
  }

  public void setMsgId(Max35Text msgId) {
    this.msgId = msgId;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Child names are only compared when the namespace matches the parent's. An unknown name or a
    // refused allowChild check gives null, and the field keeps its previous value.
    if (parser.isParentUri(uri)) {
      if ("MsgNmId".equals(localName) && parser.allowChild(0)) return msgNmId = new Max35Text();
      if ("MsgId".equals(localName) && parser.allowChild(-1, 1)) return msgId = new Max35Text();
    }
    return null;
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "MsgNmId", msgNmId);
    ps.printElement(null, "MsgId", msgId);
  }

}
