/*
 * Models mandate details: mandatory MndtId and DtOfSgntr, set by the constructor, and optional
 * AmdmntInd, AmdmntInfDtls and ElctrncSgntr, set by setters. Parsing builds each child by tag name
 * and gives the parser a position number, and printValue writes all five fields in the same order
 * as the tag checks. endElement passes 1, DtOfSgntr's position, as the last mandatory child.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformationSDD extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  private RestrictedIdentificationSEPA1 mndtId;
  private ISODate dtOfSgntr;
  private TrueFalseIndicator amdmntInd;
  private AmendmentInformationDetailsSDD amdmntInfDtls;
  private Max1025Text elctrncSgntr;
  
  public RestrictedIdentificationSEPA1 getMndtId() {
    return mndtId;
  }

  public ISODate getDtOfSgntr() {
    return dtOfSgntr;
  }

  public TrueFalseIndicator getAmdmntInd() {
    return amdmntInd;
  }

  public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
    this.amdmntInd = amdmntInd;
  }

  public AmendmentInformationDetailsSDD getAmdmntInfDtls() {
    return amdmntInfDtls;
  }

  public void setAmdmntInfDtls(AmendmentInformationDetailsSDD amdmntInfDtls) {
    this.amdmntInfDtls = amdmntInfDtls;
  }

  public Max1025Text getElctrncSgntr() {
    return elctrncSgntr;
  }

  public void setElctrncSgntr(Max1025Text elctrncSgntr) {
    this.elctrncSgntr = elctrncSgntr;
  }

  /**
   * Takes only the two mandatory parts and does not check them for null.
   */
  public MandateRelatedInformationSDD(RestrictedIdentificationSEPA1 mndtId,
      ISODate dtOfSgntr) {
    this.mndtId = mndtId;
    this.dtOfSgntr = dtOfSgntr;
  }
  
  public MandateRelatedInformationSDD() {
    
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // MndtId is position 0 and DtOfSgntr position 1, the two mandatory children.
      if("MndtId".equals(localName) && parser.allowChild(0)) {
        mndtId = new RestrictedIdentificationSEPA1();
        return mndtId;
      }
      if("DtOfSgntr".equals(localName) && parser.allowChild(1)) {
        dtOfSgntr = new ISODate();
        return dtOfSgntr;
      }
      // AmdmntInd uses the single position 2.
      if("AmdmntInd".equals(localName) && parser.allowChild(2)) {
        amdmntInd = new TrueFalseIndicator();
        return amdmntInd;
      }
      // AmdmntInfDtls and ElctrncSgntr pass two numbers, (1,3) and (1,4), where the earlier tags
      // pass one; the first number in both is DtOfSgntr's position.
      if("AmdmntInfDtls".equals(localName) && parser.allowChild(1,3)) {
        amdmntInfDtls = new AmendmentInformationDetailsSDD();
        return amdmntInfDtls;
      }
      if("ElctrncSgntr".equals(localName) && parser.allowChild(1,4)) {
        elctrncSgntr = new Max1025Text();
        return elctrncSgntr;
      }
    }
    // Other names or namespaces return null, so only these five tags create children.
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 1 is DtOfSgntr's position; the three children after it are optional.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Optional fields left unset are passed to printElement as null.
    ps.printElement(null, "MndtId", mndtId);
    ps.printElement(null, "DtOfSgntr", dtOfSgntr);
    ps.printElement(null, "AmdmntInd", amdmntInd);
    ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
    ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
  }
}
