/*
 * Carries a payment return reason: an optional original bank transaction code, originator and
 * reason, followed by any number of additional information texts. createChild assigns the
 * single-valued children to their fields and appends each AddtlInf to a list. printValue writes
 * them back in that same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentReturnReason5 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private BankTransactionCodeStructure4 orgnlBkTxCd;
  private PartyIdentification135 orgtr;
  private ReturnReason5Choice rsn;

  public BankTransactionCodeStructure4 getOrgnlBkTxCd() {
    return orgnlBkTxCd;
  }
  public void setOrgnlBkTxCd(BankTransactionCodeStructure4 v) {
    this.orgnlBkTxCd = v;
  }
  public PartyIdentification135 getOrgtr() {
    return orgtr;
  }
  public void setOrgtr(PartyIdentification135 v) {
    this.orgtr = v;
  }
  public ReturnReason5Choice getRsn() {
    return rsn;
  }
  public void setRsn(ReturnReason5Choice v) {
    this.rsn = v;
  }

  /**
   * Starts empty rather than null, so printValue and callers can iterate it without a null check.
   * The getter returns this same list, so entries added through it are printed.
   */
  private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);
  
  public List<Max105Text> getAddtlInfs() {
    return addtlInfs;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("OrgnlBkTxCd".equals(localName) && parser.allowChild(0)) {
        return orgnlBkTxCd = new BankTransactionCodeStructure4();
      } else if ("Orgtr".equals(localName) && parser.allowChild(-1, 1)) {
        return orgtr = new PartyIdentification135();
      } else if ("Rsn".equals(localName) && parser.allowChild(-1, 2)) {
        return rsn = new ReturnReason5Choice();
      } else if ("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 3)) {
        Max105Text toReturn = new Max105Text();
        addtlInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "OrgnlBkTxCd", orgnlBkTxCd);
    ps.printElement(null, "Orgtr", orgtr);
    ps.printElement(null, "Rsn", rsn);
    ps.printElements(null, "AddtlInf", addtlInfs);
  }
}
