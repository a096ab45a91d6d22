/*
 * Carries the references of a rejection: the rejected request type, any number of rejection
 * reasons, the rejected request's identification, message and process identifications, and
 * attached document names. Parsing runs through createChild, which numbers the children 0 to 5 in
 * schema order. endElement then passes position 4 to the parser, and printValue writes the same
 * order. The four-argument constructor sets the single fields for building one in code, while the
 * two lists are filled through their getters.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class References6 extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  private UseCases1Code rjctdReqTp;
  public UseCases1Code getRjctdReqTp() { return rjctdReqTp; }
  
  private List<Max350Text> rjctnRsns = new ArrayList<Max350Text>(1);
  private MessageIdentification1 rjctdReqId;
  private MessageIdentification1 msgId;
  private MessageIdentification1 prcId;
  public List<Max350Text> getRjctnRsns() { return rjctnRsns; }
  public MessageIdentification1 getRjctdReqId() { return rjctdReqId; }
  public MessageIdentification1 getMsgId() { return msgId; }
  public MessageIdentification1 getPrcId() { return prcId; }
  
  private List<Max70Text> attchdDocNms = new ArrayList<Max70Text>(0);
  public List<Max70Text> getAttchdDocNms() { return attchdDocNms; }
  
  public References6(UseCases1Code rjctdReqTp, MessageIdentification1 rjctdReqId, MessageIdentification1 msgId, MessageIdentification1 prcId) {
    this.rjctdReqTp = rjctdReqTp;
    this.rjctdReqId = rjctdReqId;
    this.msgId = msgId;
    this.prcId = prcId;
  }
  public References6() { }
  
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    if(parser.isParentUri(nameSpace)) {
      // Position numbers run 0 to 5 in printValue order, and the two lists use allowOrIsChild so
      // their tags can repeat.
      if("RjctdReqTp".equals(local) && parser.allowChild(0)) {
        return rjctdReqTp = new UseCases1Code();
      } else if("RjctnRsn".equals(local) && (parser.allowOrIsChild(1))) {
        Max350Text toReturn = new Max350Text();
        rjctnRsns.add(toReturn);
        return toReturn;
      } else if("RjctdReqId".equals(local) && parser.allowChild(0, 2)) {
        return rjctdReqId = new MessageIdentification1();
      } else if("MsgId".equals(local) && parser.allowChild(3)) {
        return msgId = new MessageIdentification1();
      } else if("PrcId".equals(local) && parser.allowChild(4)) {
        return prcId = new MessageIdentification1();
      } else if("AttchdDocNm".equals(local) && (parser.allowOrIsChild(5))) {
        Max70Text toReturn = new Max70Text();
        attchdDocNms.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  /**
   * Passes position 4, that of PrcId, rather than 5, the position of the trailing AttchdDocNm
   * list.
   */
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(4); }
  protected void printValue(EbicsPrintStream stream) {
    stream.printElement(null, "RjctdReqTp", rjctdReqTp);
    stream.printElements(null, "RjctnRsn", rjctnRsns);
    stream.printElement(null, "RjctdReqId", rjctdReqId);
    stream.printElement(null, "MsgId", msgId);
    stream.printElement(null, "PrcId", prcId);
    stream.printElements(null, "AttchdDocNm", attchdDocNms);
  }
}
