/*
 * Structured remittance details for one referred document: its identification and date, any number
 * of amount choices, a creditor reference, an invoicer, an invoicee and extra text. Parsing routes
 * each child tag through createChild into a field or, for RfrdDocAmt, into a growing list.
 * printValue writes the fields in that sequence, so an object built in code prints in the same
 * order whatever order its setters were called in.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation6 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private ReferredDocumentInformation1 rfrdDocInf;
  public ReferredDocumentInformation1 getRfrdDocInf() {
    return rfrdDocInf;
  }
  public void setRfrdDocInf(ReferredDocumentInformation1 rfrdDocInf) {
    this.rfrdDocInf = rfrdDocInf;
  }
  private ISODate rfrdDocRltdDt;
  public ISODate getRfrdDocRltdDt() {
    return rfrdDocRltdDt;
  }
  public void setRfrdDocRltdDt(ISODate rfrdDocRltdDt) {
    this.rfrdDocRltdDt = rfrdDocRltdDt;
  }
  /**
   * The getter returns this list itself and there is no setter. Each parsed RfrdDocAmt tag appends
   * one entry, so three such tags give a list of size three in document order.
   */
  private java.util.List<ReferredDocumentAmount1Choice> rfrdDocAmts = new java.util.ArrayList<ReferredDocumentAmount1Choice>(0);
  public java.util.List<ReferredDocumentAmount1Choice> getRfrdDocAmts() {
    return rfrdDocAmts;
  }
  private CreditorReferenceInformation1 cdtrRefInf;
  public CreditorReferenceInformation1 getCdtrRefInf() {
    return cdtrRefInf;
  }
  public void setCdtrRefInf(CreditorReferenceInformation1 cdtrRefInf) {
    this.cdtrRefInf = cdtrRefInf;
  }
  private PartyIdentification8 invcr;
  public PartyIdentification8 getInvcr() {
    return invcr;
  }
  public void setInvcr(PartyIdentification8 invcr) {
    this.invcr = invcr;
  }
  private PartyIdentification8 invcee;
  public PartyIdentification8 getInvcee() {
    return invcee;
  }
  public void setInvcee(PartyIdentification8 invcee) {
    this.invcee = invcee;
  }
  private Max140Text addtlRmtInf;
  public Max140Text getAddtlRmtInf() {
    return addtlRmtInf;
  }
  public void setAddtlRmtInf(Max140Text addtlRmtInf) {
    this.addtlRmtInf = addtlRmtInf;
  }

  @Override
  protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("RfrdDocInf".equals(localName) && parser.allowChild(0)) {
        return rfrdDocInf = new ReferredDocumentInformation1();
      } else if ("RfrdDocRltdDt".equals(localName) && parser.allowChild(-1, 1)) {
        return rfrdDocRltdDt = new ISODate();
      } else if ("RfrdDocAmt".equals(localName) && parser.allowOrIsChild(-1, 2)) {
        ReferredDocumentAmount1Choice toReturn = new ReferredDocumentAmount1Choice();
        rfrdDocAmts.add(toReturn);
        return toReturn;
      } else if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 3)) {
        return cdtrRefInf = new CreditorReferenceInformation1();
      } else if ("Invcr".equals(localName) && parser.allowChild(-1, 4)) {
        // Invoicer and invoicee share the type PartyIdentification8, so only the tag name and its
        // position, 4 or 5, decide which field receives the new object.
        return invcr = new PartyIdentification8();
      } else if ("Invcee".equals(localName) && parser.allowChild(-1, 5)) {
        return invcee = new PartyIdentification8();
      } else if ("AddtlRmtInf".equals(localName) && parser.allowChild(-1, 6)) {
        return addtlRmtInf = new Max140Text();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "RfrdDocInf", rfrdDocInf);
    ps.printElement(null, "RfrdDocRltdDt", rfrdDocRltdDt);
    // printElements writes one RfrdDocAmt element per list entry, while printElement handles each
    // single field.
    ps.printElements(null, "RfrdDocAmt", rfrdDocAmts);
    ps.printElement(null, "CdtrRefInf", cdtrRefInf);
    ps.printElement(null, "Invcr", invcr);
    ps.printElement(null, "Invcee", invcee);
    ps.printElement(null, "AddtlRmtInf", addtlRmtInf);
  }
}
