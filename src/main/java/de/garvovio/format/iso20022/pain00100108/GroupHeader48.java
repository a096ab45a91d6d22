/*
 * Models the message group header: message id, creation timestamp, any number of authorisations,
 * transaction count, optional control sum, initiating party and optional forwarding agent. The
 * four-argument constructor takes the fields that have no setter. Otherwise the parser fills each
 * field as its child tag arrives. printValue writes everything back in slot order 0 to 6, and
 * endElement checks slot 5, the initiating party.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class GroupHeader48 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  
  private Max35Text msgId;
  
  public Max35Text getMsgId() {
    return msgId;
  }
  
  private ISODateTime creDtTm;
  
  public ISODateTime getCreDtTm() {
    return creDtTm;
  }
  
  /**
   * Starts empty with capacity 0. The getter hands out this same list, so callers add
   * authorisations by changing it directly.
   */
  private List<Authorisation1Choice> authstns = new ArrayList<Authorisation1Choice>(0);

  public List<Authorisation1Choice> getAuthstns() {
    return authstns;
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
  
  private PartyIdentification43 initgPty;
  
  public PartyIdentification43 getInitgPty() {
    return initgPty;
  }
  
  private BranchAndFinancialInstitutionIdentification5 fwdgAgt;
  
  public BranchAndFinancialInstitutionIdentification5 getFwdgAgt() {
    return fwdgAgt;
  }
  
  public void setFwdgAgt(BranchAndFinancialInstitutionIdentification5 fwdgAgt) {
    this.fwdgAgt = fwdgAgt;
  }
  
  public GroupHeader48(Max35Text msgId, ISODateTime creDtTm,
      Max15NumericText nbOfTxs, PartyIdentification43 initgPty) {
    this.msgId = msgId;
    this.creDtTm = creDtTm;
    this.nbOfTxs = nbOfTxs;
    this.initgPty = initgPty;
  }
  
  public GroupHeader48() {
  }
  
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MsgId".equals(localName) && parser.allowChild(0)) {
        return msgId = new Max35Text();
      }
      if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
        return creDtTm = new ISODateTime();
      }
      // Unlike the single-valued children, this branch uses allowOrIsChild and appends. Each
      // Authstn tag becomes a new list entry, so three tags give three entries in document order.
      if ("Authstn".equals(localName) && parser.allowOrIsChild(2)) {
        Authorisation1Choice toReturn = new Authorisation1Choice();
        authstns.add(toReturn);
        return toReturn;
      }
      // Pairs the nearest required slot before it, CreDtTm at 1, with its own slot 3, passing over
      // the authorisation slot.
      if ("NbOfTxs".equals(localName) && parser.allowChild(1,3)) {
        return nbOfTxs = new Max15NumericText();
      }
      if ("CtrlSum".equals(localName) && parser.allowChild(4)) {
        return ctrlSum = new DecimalNumber();
      }
      // Likewise pairs NbOfTxs at slot 3 with its own slot 5, passing over the optional CtrlSum at
      // slot 4.
      if ("InitgPty".equals(localName) && parser.allowChild(3,5)) {
        return initgPty = new PartyIdentification43();
      }
      if ("FwdgAgt".equals(localName) && parser.allowChild(6)) {
        return fwdgAgt = new BranchAndFinancialInstitutionIdentification5();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(5);
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "MsgId", msgId);
    ps.printElement(null, "CreDtTm", creDtTm);
    // The whole list goes to printElements, which writes it under the Authstn name.
    ps.printElements(null, "Authstn", authstns);
    ps.printElement(null, "NbOfTxs", nbOfTxs);
    ps.printElement(null, "CtrlSum", ctrlSum);
    ps.printElement(null, "InitgPty", initgPty);
    ps.printElement(null, "FwdgAgt", fwdgAgt);
  }
  

}
