/*
 * Holds structured remittance details: two repeatable lists around six single-valued parts,
 * covering document references, amounts, parties, tax and garnishment data. For each recognised
 * tag, parsing creates a fresh child object and either stores it in its field or appends it to a
 * list. It then returns that object so the parser fills it next. Printing emits the same eight tag
 * names in the same order, so a parsed instance is written back in the order it was read.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation16 extends EbicsElement {
  private static final long serialVersionUID=1L;
  /**
   * The getter returns this live list. Each RfrdDocInf tag adds one entry, and entries are printed
   * in insertion order.
   */
  private List<ReferredDocumentInformation7> rfrdDocInfs=new ArrayList<ReferredDocumentInformation7>(0);
  public List<ReferredDocumentInformation7> getRfrdDocInfs() {
    return rfrdDocInfs;
  }
  private RemittanceAmount2 rfrdDocAmt;
  public RemittanceAmount2 getRfrdDocAmt() {
    return rfrdDocAmt;
  }
  public void setRfrdDocAmt(RemittanceAmount2 rfrdDocAmt) {
    this.rfrdDocAmt=rfrdDocAmt;
  }
  private CreditorReferenceInformation2 cdtrRefInf;
  public CreditorReferenceInformation2 getCdtrRefInf() {
    return cdtrRefInf;
  }
  public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
    this.cdtrRefInf=cdtrRefInf;
  }
  /**
   * Invcr and Invcee share the type PartyIdentification135 but are kept apart only by their field
   * and tag name.
   */
  private PartyIdentification135 invcr;
  public PartyIdentification135 getInvcr() {
    return invcr;
  }
  public void setInvcr(PartyIdentification135 invcr) {
    this.invcr=invcr;
  }
  private PartyIdentification135 invcee;
  public PartyIdentification135 getInvcee() {
    return invcee;
  }
  public void setInvcee(PartyIdentification135 invcee) {
    this.invcee=invcee;
  }
  private TaxInformation7 taxRmt;
  public TaxInformation7 getTaxRmt() {
    return taxRmt;
  }
  public void setTaxRmt(TaxInformation7 taxRmt) {
    this.taxRmt=taxRmt;
  }
  private Garnishment3 grnshmtRmt;
  public Garnishment3 getGrnshmtRmt() {
    return grnshmtRmt;
  }
  public void setGrnshmtRmt(Garnishment3 grnshmtRmt) {
    this.grnshmtRmt=grnshmtRmt;
  }
  /**
   * The last part of the sequence. Like rfrdDocInfs, it only grows during parsing, with one
   * Max140Text per AddtlRmtInf tag.
   */
  private List<Max140Text> addtlRmtInfs=new ArrayList<Max140Text>(0);
  public List<Max140Text> getAddtlRmtInfs() {
    return addtlRmtInfs;
  }
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("RfrdDocInf".equals(localName)&&parser.allowOrIsChild(0)) {
        final ReferredDocumentInformation7 toReturn=new ReferredDocumentInformation7();
        rfrdDocInfs.add(toReturn);
        return toReturn;
      }
      if ("RfrdDocAmt".equals(localName)&&parser.allowChild(-1,1)) {
        rfrdDocAmt=new RemittanceAmount2();
        return rfrdDocAmt;
      }
      if ("CdtrRefInf".equals(localName)&&parser.allowChild(-1,2)) {
        cdtrRefInf=new CreditorReferenceInformation2();
        return cdtrRefInf;
      }
      if ("Invcr".equals(localName)&&parser.allowChild(-1,3)) {
        invcr=new PartyIdentification135();
        return invcr;
      }
      if ("Invcee".equals(localName)&&parser.allowChild(-1,4)) {
        invcee=new PartyIdentification135();
        return invcee;
      }
      if ("TaxRmt".equals(localName)&&parser.allowChild(-1,5)) {
        taxRmt=new TaxInformation7();
        return taxRmt;
      }
      if ("GrnshmtRmt".equals(localName)&&parser.allowChild(-1,6)) {
        grnshmtRmt=new Garnishment3();
        return grnshmtRmt;
      }
      if ("AddtlRmtInf".equals(localName)&&parser.allowOrIsChild(-1,7)) {
        final Max140Text toReturn=new Max140Text();
        addtlRmtInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
    ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
    ps.printElement(null, "CdtrRefInf", cdtrRefInf);
    ps.printElement(null, "Invcr", invcr);
    ps.printElement(null, "Invcee", invcee);
    ps.printElement(null, "TaxRmt", taxRmt);
    ps.printElement(null, "GrnshmtRmt", grnshmtRmt);
    ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
  }
}
