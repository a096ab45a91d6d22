/*
 * Carries ten fields describing the original mandate: the creditor scheme, creditor and debtor
 * parties, their agents and accounts, and the original final collection date and frequency. Each
 * field has a setter for building output, and createChild fills the same fields while parsing.
 * printValue writes the fields back under the same element names. There is no endElement override,
 * so closing this element runs no mandatory check here.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Amendment information details related to a transaction.
 * <br/>
 * @see EbicsRootElement
 */
public class AmendmentInformationDetails1 extends EbicsRootElement {
 private static final long serialVersionUID = 1L;

 @Override
 public String name() { return "AmendmentInformationDetails1"; }

 @Override
 protected void addNamespaceDecls(EbicsPrintStream ps) {}

 private Max35Text orgnlMndtId;
 public Max35Text getOrgnlMndtId() { return orgnlMndtId; }
 public void setOrgnlMndtId(Max35Text orgnlMndtId) {
  this.orgnlMndtId = orgnlMndtId;
 }

 private PartyIdentification8 orgnlCdtrSchmeId;
 public PartyIdentification8 getOrgnlCdtrSchmeId() { return orgnlCdtrSchmeId; }
 public void setOrgnlCdtrSchmeId(PartyIdentification8 orgnlCdtrSchmeId) {
  this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
 }

 private BranchAndFinancialInstitutionIdentification3 orgnlCdtrAgt;
 public BranchAndFinancialInstitutionIdentification3 getOrgnlCdtrAgt() { return orgnlCdtrAgt; }
 public void setOrgnlCdtrAgt(BranchAndFinancialInstitutionIdentification3 orgnlCdtrAgt) {
  this.orgnlCdtrAgt = orgnlCdtrAgt;
 }

 private CashAccount7 orgnlCdtrAgtAcct;
 public CashAccount7 getOrgnlCdtrAgtAcct() { return orgnlCdtrAgtAcct; }
 public void setOrgnlCdtrAgtAcct(CashAccount7 orgnlCdtrAgtAcct) {
  this.orgnlCdtrAgtAcct = orgnlCdtrAgtAcct;
 }

 private PartyIdentification8 orgnlDbtr;
 public PartyIdentification8 getOrgnlDbtr() { return orgnlDbtr; }
 public void setOrgnlDbtr(PartyIdentification8 orgnlDbtr) {
  this.orgnlDbtr = orgnlDbtr;
 }

 private CashAccount7 orgnlDbtrAcct;
 public CashAccount7 getOrgnlDbtrAcct() { return orgnlDbtrAcct; }
 public void setOrgnlDbtrAcct(CashAccount7 orgnlDbtrAcct) {
  this.orgnlDbtrAcct = orgnlDbtrAcct;
 }

 private BranchAndFinancialInstitutionIdentification3 orgnlDbtrAgt;
 public BranchAndFinancialInstitutionIdentification3 getOrgnlDbtrAgt() { return orgnlDbtrAgt; }
 public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification3 orgnlDbtrAgt) {
  this.orgnlDbtrAgt = orgnlDbtrAgt;
 }

 private CashAccount7 orgnlDbtrAgtAcct;
 public CashAccount7 getOrgnlDbtrAgtAcct() { return orgnlDbtrAgtAcct; }
 public void setOrgnlDbtrAgtAcct(CashAccount7 orgnlDbtrAgtAcct) {
  this.orgnlDbtrAgtAcct = orgnlDbtrAgtAcct;
 }

 private ISODate orgnlFnlColltnDt;
 public ISODate getOrgnlFnlColltnDt() { return orgnlFnlColltnDt; }
 public void setOrgnlFnlColltnDt(ISODate orgnlFnlColltnDt) {
  this.orgnlFnlColltnDt = orgnlFnlColltnDt;
 }

 private Frequency1Code orgnlFrqcy;
 public Frequency1Code getOrgnlFrqcy() { return orgnlFrqcy; }
 public void setOrgnlFrqcy(Frequency1Code orgnlFrqcy) {
  this.orgnlFrqcy = orgnlFrqcy;
 }

 /**
  * Maps each local name in the parent namespace to a fresh child, stores it in the matching field
  * and returns it for the parser to fill. A name takes effect only when allowChild accepts it at
  * that point.
  */
 @Override
 protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
  // If the parser allows a name a second time, the new object replaces the earlier field value,
  // because each match assigns a new instance.
  if(parser.isParentUri(uri)) {
   // OrgnlMndtId alone uses allowChild(0). The nine later names use allowChild(-1, n), with n
   // counting from 1 to 9 in the order they are tested.
   if ("OrgnlMndtId".equals(localName) && parser.allowChild(0))
    return orgnlMndtId = new Max35Text();
   if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1))
    return orgnlCdtrSchmeId = new PartyIdentification8();
   if ("OrgnlCdtrAgt".equals(localName) && parser.allowChild(-1, 2))
    return orgnlCdtrAgt = new BranchAndFinancialInstitutionIdentification3();
   if ("OrgnlCdtrAgtAcct".equals(localName) && parser.allowChild(-1, 3))
    return orgnlCdtrAgtAcct = new CashAccount7();
   if ("OrgnlDbtr".equals(localName) && parser.allowChild(-1, 4))
    return orgnlDbtr = new PartyIdentification8();
   if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 5))
    return orgnlDbtrAcct = new CashAccount7();
   if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 6))
    return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification3();
   if ("OrgnlDbtrAgtAcct".equals(localName) && parser.allowChild(-1, 7))
    return orgnlDbtrAgtAcct = new CashAccount7();
   if ("OrgnlFnlColltnDt".equals(localName) && parser.allowChild(-1, 8))
    return orgnlFnlColltnDt = new ISODate();
   if ("OrgnlFrqcy".equals(localName) && parser.allowChild(-1, 9))
    return orgnlFrqcy = new Frequency1Code();
  }
  // Unknown names, names in another namespace, or names the parser refuses all yield null.
  return null;
 }

 /**
  * Fields are written in the same order createChild tests them, OrgnlMndtId first and OrgnlFrqcy
  * last, and a null prefix is passed for every element.
  */
 @Override
 protected void printValue(EbicsPrintStream ps) {
  ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
  ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
  ps.printElement(null, "OrgnlCdtrAgt", orgnlCdtrAgt);
  ps.printElement(null, "OrgnlCdtrAgtAcct", orgnlCdtrAgtAcct);
  ps.printElement(null, "OrgnlDbtr", orgnlDbtr);
  ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
  ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
  ps.printElement(null, "OrgnlDbtrAgtAcct", orgnlDbtrAgtAcct);
  ps.printElement(null, "OrgnlFnlColltnDt", orgnlFnlColltnDt);
  ps.printElement(null, "OrgnlFrqcy", orgnlFrqcy);
 }
}
