/*
 * Carries mandate-related information, a creditor scheme identification and a pre-notification id
 * and date, each stored by createChild when its element is met during parsing and written back by
 * printValue in the same fixed order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Mandate data, creditor scheme id and pre-notification of a direct debit. Every child is
 * optional, and there is no endElement check, so an empty element is accepted.
 */
public class DirectDebitTransaction1 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private MandateRelatedInformation1 mndtRltdInf;

  public MandateRelatedInformation1 getMndtRltdInf() {
    return mndtRltdInf;
  }

  public void setMndtRltdInf(MandateRelatedInformation1 mndtRltdInf) {
    this.mndtRltdInf = mndtRltdInf;
  }

  private PartyIdentification8 cdtrSchmeId;

  public PartyIdentification8 getCdtrSchmeId() {
    return cdtrSchmeId;
  }

  public void setCdtrSchmeId(PartyIdentification8 cdtrSchmeId) {
    this.cdtrSchmeId = cdtrSchmeId;
  }

  private Max35Text preNtfctnId;

  public Max35Text getPreNtfctnId() {
    return preNtfctnId;
  }

  public void setPreNtfctnId(Max35Text preNtfctnId) {
    this.preNtfctnId = preNtfctnId;
  }

  private ISODate preNtfctnDt;

  public ISODate getPreNtfctnDt() {
    return preNtfctnDt;
  }

  public void setPreNtfctnDt(ISODate preNtfctnDt) {
    this.preNtfctnDt = preNtfctnDt;
  }

  /**
   * Only MndtRltdInf passes a single slot, 0; the other three pass -1 with slots 1 to 3, the
   * two-argument form used for non-first children elsewhere in this package. Each branch returns
   * the very object it stores, so whatever the parser fills ends up in the field.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MndtRltdInf".equals(localName) && parser.allowChild(0)) return mndtRltdInf = new MandateRelatedInformation1();
      if ("CdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) return cdtrSchmeId = new PartyIdentification8();
      if ("PreNtfctnId".equals(localName) && parser.allowChild(-1, 2)) return preNtfctnId = new Max35Text();
      if ("PreNtfctnDt".equals(localName) && parser.allowChild(-1, 3)) return preNtfctnDt = new ISODate();
    }
    return null;
  }

  /**
   * The order of these calls fixes the element order in the output; reordering them would write
   * the children out of the slot order that createChild expects when parsing.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "MndtRltdInf", mndtRltdInf);
    ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
    ps.printElement(null, "PreNtfctnId", preNtfctnId);
    ps.printElement(null, "PreNtfctnDt", preNtfctnDt);
  }
  
}
