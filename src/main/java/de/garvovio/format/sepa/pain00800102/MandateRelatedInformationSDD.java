/*
 * Holds the mandate details of a direct debit: a mandate id and signature date that the
 * constructor requires, plus an amendment flag, amendment details and an electronic signature set
 * through setters. createChild fills the fields while parsing, giving each the index of its place
 * in the order printValue writes (0 to 4). endElement names index 1, the signature date, as the
 * last mandatory child.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformationSDD extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private RestrictedIdentificationSEPA1 mndtId;
  public RestrictedIdentificationSEPA1 getMndtId() {
    return mndtId;
  }

  private ISODate dtOfSgntr;
  public ISODate getDtOfSgntr() {
    return dtOfSgntr;
  }

  private TrueFalseIndicator amdmntInd;

  public TrueFalseIndicator getAmdmntInd() {
    return amdmntInd;
  }
  public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
    this.amdmntInd = amdmntInd;
  }

  private AmendmentInformationDetailsSDD amdmntInfDtls;
  public AmendmentInformationDetailsSDD getAmdmntInfDtls() {
    return amdmntInfDtls;
  }
  public void setAmdmntInfDtls(AmendmentInformationDetailsSDD amdmntInfDtls) {
    this.amdmntInfDtls = amdmntInfDtls;
  }

  private Max1025Text elctrncSgntr;
  public Max1025Text getElctrncSgntr() {
    return elctrncSgntr;
  }
  public void setElctrncSgntr(Max1025Text elctrncSgntr) {
    this.elctrncSgntr = elctrncSgntr;
  }

  public MandateRelatedInformationSDD(RestrictedIdentificationSEPA1 mndtId, ISODate dtOfSgntr) {
    this.mndtId = mndtId;
    this.dtOfSgntr = dtOfSgntr;
  }
  public MandateRelatedInformationSDD() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MndtId".equals(localName) && parser.allowChild(0)) {
        mndtId = new RestrictedIdentificationSEPA1();
        return mndtId;
      }
      if ("DtOfSgntr".equals(localName) && parser.allowChild(1)) {
        dtOfSgntr = new ISODate();
        return dtOfSgntr;
      }
      if ("AmdmntInd".equals(localName) && parser.allowChild(2)) {
        amdmntInd = new TrueFalseIndicator();
        return amdmntInd;
      }
      // AmdmntInfDtls and ElctrncSgntr both also pass 1, the DtOfSgntr position that precedes the
      // optional run, next to their own 3 and 4; AmdmntInd at 2 passes only its own index.
      if ("AmdmntInfDtls".equals(localName) && parser.allowChild(1, 3)) {
        amdmntInfDtls = new AmendmentInformationDetailsSDD();
        return amdmntInfDtls;
      }
      if ("ElctrncSgntr".equals(localName) && parser.allowChild(1, 4)) {
        elctrncSgntr = new Max1025Text();
        return elctrncSgntr;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is DtOfSgntr, so MndtId and DtOfSgntr are the mandatory children; indexes 2 to 4 are
    // the optional ones.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Written in the same order as the createChild indexes, MndtId 0 through ElctrncSgntr 4.
    ps.printElement(null, "MndtId", mndtId);
    ps.printElement(null, "DtOfSgntr", dtOfSgntr);
    ps.printElement(null, "AmdmntInd", amdmntInd);
    ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
    ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
  }
}
