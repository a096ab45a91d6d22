/*
 * Holds one tax record: six short text fields, a nested TaxPeriod1, a TaxAmount1 and a longer
 * Max140Text note. Parsing and printing share one fixed sequence of nine elements, Tp through
 * AddtlInf, so createChild's positions 0 to 8 line up with the order of the printValue calls. The
 * class adds no end-of-element check, and each field stays null until its tag is parsed or its
 * setter is called.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecord1 extends EbicsElement {
  private static final long serialVersionUID = 1L; 
  private Max35Text tp;
  private Max35Text ctgy;
  private Max35Text ctgyDtls;
  private Max35Text dbtrSts;
  private Max35Text certId;
  private Max35Text frmsCd;
  private TaxPeriod1 prd;
  private TaxAmount1 taxAmt;
  private Max140Text addtlInf;
  
  public Max35Text getTp() {
    return tp;
  }
  
  public void setTp(Max35Text tp) {
    this.tp = tp;
  }
  
  public Max35Text getCtgy() {
    return ctgy;
  }
  
  public void setCtgy(Max35Text ctgy) {
    this.ctgy = ctgy;
  }
  
  public Max35Text getCtgyDtls() {
    return ctgyDtls;
  }
  
  public void setCtgyDtls(Max35Text ctgyDtls) {
    this.ctgyDtls = ctgyDtls;
  }
  
  public Max35Text getDbtrSts() {
    return dbtrSts;
  }
  
  public void setDbtrSts(Max35Text dbtrSts) {
    this.dbtrSts = dbtrSts;
  }
  
  public Max35Text getCertId() {
    return certId;
  }
  
  public void setCertId(Max35Text certId) {
    this.certId = certId;
  }
  
  public Max35Text getFrmsCd() {
    return frmsCd;
  }
  
  public void setFrmsCd(Max35Text frmsCd) {
    this.frmsCd = frmsCd;
  }
  
  public TaxPeriod1 getPrd() {
    return prd;
  }
  
  public void setPrd(TaxPeriod1 prd) {
    this.prd = prd;
  }
  
  public TaxAmount1 getTaxAmt() {
    return taxAmt;
  }
  
  public void setTaxAmt(TaxAmount1 taxAmt) {
    this.taxAmt = taxAmt;
  }
  
  public Max140Text getAddtlInf() {
    return addtlInf;
  }
  
  public void setAddtlInf(Max140Text addtlInf) {
    this.addtlInf = addtlInf;
  }
  
  
  
  /**
   * Each branch tests the tag name, then asks the parser whether that position is allowed, and
   * creates the child only if it is. Tp at position 0 is checked with a single argument, while the
   * other eight pass -1 and their index. An unknown name, or a matching name in a foreign
   * namespace, returns null.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return tp = new Max35Text();
      }
      if ("Ctgy".equals(localName) && parser.allowChild(-1, 1)) {
        return ctgy = new Max35Text();
      }
      if ("CtgyDtls".equals(localName) && parser.allowChild(-1, 2)) {
        return ctgyDtls = new Max35Text();
      }
      if ("DbtrSts".equals(localName) && parser.allowChild(-1, 3)) {
        return dbtrSts = new Max35Text();
      }
      if ("CertId".equals(localName) && parser.allowChild(-1, 4)) {
        return certId = new Max35Text();
      }
      if ("FrmsCd".equals(localName) && parser.allowChild(-1, 5)) {
        return frmsCd = new Max35Text();
      }
      // Prd yields a TaxPeriod1, the structure whose createChild accepts Yr, Tp and FrToDt; TaxAmt
      // likewise creates a nested TaxAmount1 rather than a text value.
      if ("Prd".equals(localName) && parser.allowChild(-1, 6)) {
        return prd = new TaxPeriod1();
      }
      if ("TaxAmt".equals(localName) && parser.allowChild(-1, 7)) {
        return taxAmt = new TaxAmount1();
      }
      // AddtlInf is the only Max140Text field and takes the last position, 8.
      if ("AddtlInf".equals(localName) && parser.allowChild(-1, 8)) {
        return addtlInf = new Max140Text();
      }
    }
    return null;
  };
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Ctgy", ctgy);
    ps.printElement(null, "CtgyDtls", ctgyDtls);
    ps.printElement(null, "DbtrSts", dbtrSts);
    ps.printElement(null, "CertId", certId);
    ps.printElement(null, "FrmsCd", frmsCd);
    ps.printElement(null, "Prd", prd);
    ps.printElement(null, "TaxAmt", taxAmt);
    ps.printElement(null, "AddtlInf", addtlInf);
  };
  
}
