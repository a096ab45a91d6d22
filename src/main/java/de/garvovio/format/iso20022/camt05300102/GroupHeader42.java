/*
 * Models a message group header with a mandatory MsgId and creation timestamp CreDtTm, followed by
 * optional MsgRcpt party, MsgPgntn pagination and AddtlInf text of up to 500 characters.
 * createChild assigns each recognised child tag in the parent namespace to its field, using
 * indices 0 to 4 in declaration order. endElement checks the mandatory part when the header
 * closes. printValue writes the five children in that same order, so reordering its lines changes
 * the output sequence.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader42 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * msgId and creDtTm have no setters; they come only from the two-argument constructor or from
   * parsing.
   */
  private Max35Text msgId;
  public Max35Text getMsgId() {
    return msgId;
  }

  private ISODateTime creDtTm;
  public ISODateTime getCreDtTm() {
    return creDtTm;
  }

  private PartyIdentification32 msgRcpt;
  public PartyIdentification32 getMsgRcpt() {
    return msgRcpt;
  }
  public void setMsgRcpt(PartyIdentification32 msgRcpt) {
    this.msgRcpt = msgRcpt;
  }

  private Pagination msgPgntn;
  public Pagination getMsgPgntn() {
    return msgPgntn;
  }
  public void setMsgPgntn(Pagination msgPgntn) {
    this.msgPgntn = msgPgntn;
  }

  private Max500Text addtlInf;
  public Max500Text getAddtlInf() {
    return addtlInf;
  }
  public void setAddtlInf(Max500Text addtlInf) {
    this.addtlInf = addtlInf;
  }

  public GroupHeader42(Max35Text msgId, ISODateTime creDtTm) {
    this.msgId = msgId;
    this.creDtTm = creDtTm;
  }
  public GroupHeader42() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, 
      String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MsgId".equals(localName) && parser.allowChild(0))
        return (msgId = new Max35Text());
      if ("CreDtTm".equals(localName) && parser.allowChild(1))
        return (creDtTm = new ISODateTime());
      // MsgRcpt passes only its own index 2.
      if ("MsgRcpt".equals(localName) && parser.allowChild(2))
        return (msgRcpt = new PartyIdentification32());
      // MsgPgntn and AddtlInf also name index 1 (CreDtTm) beside their own indices 3 and 4.
      if ("MsgPgntn".equals(localName) && parser.allowChild(1, 3))
        return (msgPgntn = new Pagination());
      if ("AddtlInf".equals(localName) && parser.allowChild(1, 4))
        return (addtlInf = new Max500Text());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is CreDtTm, the later of the two children the constructor requires.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "MsgId", msgId);
    ps.printElement(null, "CreDtTm", creDtTm);
    ps.printElement(null, "MsgRcpt", msgRcpt);
    ps.printElement(null, "MsgPgntn", msgPgntn);
    ps.printElement(null, "AddtlInf", addtlInf);
  }


}
