/*
 * Holds message references. Three children are mandatory (a request type, a message identification
 * and a process identification), followed by any number of acknowledged message identifications,
 * an optional status and any number of attached document names. The mandatory three have no
 * setters and come from the three-argument constructor or from parsing, while the two lists are
 * handed out directly for callers to fill. createChild maps each child element to its field by
 * position, endElement checks through index 2, and printValue writes the six children in position
 * order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class References5 extends EbicsElement{
    
	private static final long serialVersionUID = 1L;
	
	private UseCases1Code reqTp;
	public UseCases1Code getReqTp(){
		return reqTp;
	}
	
	private MessageIdentification1 msgId;
	public MessageIdentification1 getMsgId(){
		return msgId;
	}
	
	private MessageIdentification1 prcId;
	public MessageIdentification1 getPrcId(){
		return prcId;
	}
	
	/**
	 * Starts empty; the getter hands out this list itself, and parsing appends to it.
	 */
	private List<MessageIdentification1> ackdMsgIds = new ArrayList<MessageIdentification1>(0);
	public List<MessageIdentification1> getAckdMsgIds(){
		return ackdMsgIds;
	}
	
	private Max35Text sts;
	public Max35Text getSts(){
		return sts;
	}
	public void setSts(Max35Text sts) {
		this.sts = sts;
	}
	
	private List<Max70Text> attchdDocNms = new ArrayList<Max70Text>(0);
	public List<Max70Text> getAttchdDocNms(){
		return attchdDocNms;
	}
	
	
	public References5(UseCases1Code reqTp, MessageIdentification1 msgId, MessageIdentification1 prcId){
		this.reqTp = reqTp;
		this.msgId = msgId;
		this.prcId = prcId;
	}
    	 
	public References5(){}
    	 
	
       @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
	    if (parser.isParentUri(uri)){
	   	    if ("ReqTp".equals(localName) && parser.allowChild(0)){
    	    	    return reqTp =new UseCases1Code();
    	        }
                if ("MsgId".equals(localName) && parser.allowChild(1)){
            	    return msgId =new MessageIdentification1();
                }
                if ("PrcId".equals(localName) && parser.allowChild(2)){
            	    return prcId =new MessageIdentification1();
                }
                // Repeating children use allowOrIsChild and append a new object for each
                // occurrence. AckdMsgId at position 3 directly follows PrcId at 2, the last
                // mandatory child.
                if ("AckdMsgId".equals(localName) && parser.allowOrIsChild(3)){
            	    MessageIdentification1 toReturn = new MessageIdentification1();
            	    ackdMsgIds.add(toReturn);
            	    return toReturn;
            	    }
                // For Sts and AttchdDocNm the first argument, 2, is the same index passed to
                // checkLastMandatory, and the second is the child's position.
                if ("Sts".equals(localName) && parser.allowChild(2,  4)){
            	    return sts = new Max35Text();
                }
                if ("AttchdDocNm".equals(localName) && parser.allowOrIsChild(2,  5)){
            	    Max70Text toReturn = new Max70Text();
            	    attchdDocNms.add(toReturn);
            	    return toReturn;
            	    }
            }
          	return null;
	}
    	   
    	   
       @Override
	protected void endElement(ElementParser parser) throws SAXException{
	    // Index 2 is PrcId, the last of the three children that have no setter and that the
	    // constructor requires.
	    parser.checkLastMandatory(2);
    	}
    	  
       @Override
	protected void printValue(EbicsPrintStream ps) {
	            ps.printElement(null,"ReqTp",reqTp);
                ps.printElement(null,"MsgId",msgId);
                ps.printElement(null,"PrcId",prcId);
                ps.printElements(null,"AckdMsgId",ackdMsgIds);
                ps.printElement(null,"Sts",sts);
                ps.printElements(null,"AttchdDocNm",attchdDocNms);
	}
}
