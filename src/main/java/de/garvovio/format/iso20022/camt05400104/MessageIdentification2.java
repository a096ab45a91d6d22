/*
 * Holds a message name identification and a message identification, both plain text of at most 35
 * characters. Both fields can be set directly or filled by parsing through createChild. There is
 * no endElement override here, so this type adds no mandatory check of its own, and printValue
 * writes MsgNmId before MsgId.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MessageIdentification2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private Max35Text msgNmId;

  public Max35Text getMsgNmId()
  {
    return msgNmId;
  }

  public void setMsgNmId(
      Max35Text msgNmId)
  {
    this.msgNmId = msgNmId;
  }

  private Max35Text msgId;

  public Max35Text getMsgId()
  {
    return msgId;
  }

  public void setMsgId(
      Max35Text msgId)
  {
    this.msgId = msgId;
  }

  /**
   * There is no explicit constructor, so the default one leaves both fields null until parsing or
   * the setters fill them.
   */
  protected EbicsElement createChild(
      ElementParser parser,
      String uri,
      String localName,
      String qName)
      throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("MsgNmId".equals(localName) && parser.allowChild(0))
      {
        return msgNmId = new Max35Text();
      }
      // MsgId takes position 1 after MsgNmId at 0. Its first argument is -1, where the account
      // types pass 0.
      if ("MsgId".equals(localName) && parser.allowChild(-1, 1))
      {
        return msgId = new Max35Text();
      }
    }
    return null;
  }

  protected void printValue(
      EbicsPrintStream ps)
  {
    // Same order as the positions used in createChild.
    ps.printElement(null, "MsgNmId", msgNmId);
    ps.printElement(null, "MsgId", msgId);
  }
}
