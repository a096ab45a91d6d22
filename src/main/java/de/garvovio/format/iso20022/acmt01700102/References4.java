/*
 * Holds message references: a required MsgId and PrcId, each a MessageIdentification1, and any
 * number of AttchdDocNm texts. createChild maps each child name to its field or appends it to the
 * list. endElement checks the required part, and printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class References4 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private MessageIdentification1 msgId;
   public MessageIdentification1 getMsgId() {return msgId;}

   private MessageIdentification1 prcId;
   public MessageIdentification1 getPrcId() {return prcId;}

   /**
    * The list starts empty and is never replaced, so getAttchdDocNms returns the live list that
    * both parsing and callers add to.
    */
   private List<Max70Text> attchdDocNms = new ArrayList<>(0);
   public List<Max70Text> getAttchdDocNms() {return attchdDocNms;}

   public References4(MessageIdentification1 msgId, MessageIdentification1 prcId) {
      this.msgId = msgId;
      this.prcId = prcId;
   }

   public References4() {}

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("MsgId".equals(localName) && parser.allowChild(0)) {
            return msgId=new MessageIdentification1();
         }
         if ("PrcId".equals(localName) && parser.allowChild(1)) {
            return prcId=new MessageIdentification1();
         }
         // allowOrIsChild with position 2 serves this repeatable child, so each AttchdDocNm
         // element adds one more entry instead of overwriting a field.
         if ("AttchdDocNm".equals(localName) && parser.allowOrIsChild(2)) {
            Max70Text toReturn = new Max70Text();
            attchdDocNms.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // 1 is the position of PrcId, the later of the two children the constructor takes.
      parser.checkLastMandatory(1);
   }
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "MsgId", msgId);
      ps.printElement(null, "PrcId", prcId);
      ps.printElements(null, "AttchdDocNm", attchdDocNms);
   }
}
