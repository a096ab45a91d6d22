/*
 * Models a group header with five children in fixed order: MsgId, CreDtTm, NbOfTxs, CtrlSum and
 * InitgPty. Parsing creates each child by tag name and gives the parser its position, 0 through 4;
 * endElement passes 4 to the mandatory check, and printValue writes the fields in that same order.
 * There are no setters, so values come only from the five-argument constructor or from parsing.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSDD extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  private RestrictedIdentificationSEPA1 msgId;
  private ISODateTime creDtTm;
  /**
   * Transaction count kept as Max15NumericText; nothing here compares it with CtrlSum or any list
   * of entries.
   */
  private Max15NumericText nbOfTxs;
  private DecimalNumber ctrlSum;
  private PartyIdentificationSEPA1 initgPty;
  
  public RestrictedIdentificationSEPA1 getMsgId() {
    return msgId;
  }

  public ISODateTime getCreDtTm() {
    return creDtTm;
  }

  public Max15NumericText getNbOfTxs() {
    return nbOfTxs;
  }

  public DecimalNumber getCtrlSum() {
    return ctrlSum;
  }

  public PartyIdentificationSEPA1 getInitgPty() {
    return initgPty;
  }

  /**
   * All five parts are stored as passed without null checks; a null stays null until printValue
   * hands it to printElement.
   */
  public GroupHeaderSDD(RestrictedIdentificationSEPA1 msgId,
      ISODateTime creDtTm, Max15NumericText nbOfTxs, DecimalNumber ctrlSum,
      PartyIdentificationSEPA1 initgPty) {
    this.msgId = msgId;
    this.creDtTm = creDtTm;
    this.nbOfTxs = nbOfTxs;
    this.ctrlSum = ctrlSum;
    this.initgPty = initgPty;
  }
  
  public GroupHeaderSDD() {
    
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // Positions rise by one per tag: MsgId 0, CreDtTm 1, NbOfTxs 2, CtrlSum 3, InitgPty 4.
      if("MsgId".equals(localName) && parser.allowChild(0)) {
        msgId = new RestrictedIdentificationSEPA1();
        return msgId;
      }
      if("CreDtTm".equals(localName) && parser.allowChild(1)) {
        creDtTm = new ISODateTime();
        return creDtTm;
      }
      if("NbOfTxs".equals(localName) && parser.allowChild(2)) {
        nbOfTxs = new Max15NumericText();
        return nbOfTxs;
      }
      if("CtrlSum".equals(localName) && parser.allowChild(3)) {
        ctrlSum = new DecimalNumber();
        return ctrlSum;
      }
      if("InitgPty".equals(localName) && parser.allowChild(4)) {
        initgPty = new PartyIdentificationSEPA1();
        return initgPty;
      }
    }
    // Unknown names or a foreign namespace yield null, so only these five tags become children.
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 4 is InitgPty's position, the last of the five children.
    parser.checkLastMandatory(4);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // This order must match the position numbers in createChild.
    ps.printElement(null, "MsgId", msgId);
    ps.printElement(null, "CreDtTm", creDtTm);
    ps.printElement(null, "NbOfTxs", nbOfTxs);
    ps.printElement(null, "CtrlSum", ctrlSum);
    ps.printElement(null, "InitgPty", initgPty);
  }
}
