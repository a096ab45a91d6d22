/*
 * Represents a creditor reference with a type and a reference text as a root element without
 * namespace declarations: createChild builds, stores and returns each recognised child for the
 * parser to fill, and printValue writes them in the same CdtrRefTp, CdtrRef order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation1 extends EbicsRootElement {

  private static final long serialVersionUID = 1L;
  
  @Override
  public String name() {
    return "CreditorReferenceInformation1";
  }

  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps) {
    // no namespace declarations for this element
  }

  private CreditorReferenceType1 cdtrRefTp;
  private Max35Text cdtrRef;

  public CreditorReferenceType1 getCdtrRefTp() {
    return cdtrRefTp;
  }

  public void setCdtrRefTp(CreditorReferenceType1 cdtrRefTp) {
    this.cdtrRefTp = cdtrRefTp;
  }

  public Max35Text getCdtrRef() {
    return cdtrRef;
  }

  public void setCdtrRef(Max35Text cdtrRef) {
    this.cdtrRef = cdtrRef;
  }

  /**
   * The numbers given to allowChild place CdtrRefTp in slot 0 and CdtrRef in slot 1; the
   * assignment inside each return keeps the new object in its field while handing it to the
   * parser.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localname,
      String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("CdtrRefTp".equals(localname) && parser.allowChild(0)) {
        return cdtrRefTp = new CreditorReferenceType1();
      }
      if ("CdtrRef".equals(localname) && parser.allowChild(-1, 1)) {
        return cdtrRef = new Max35Text();
      }
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdtrRefTp", cdtrRefTp);
    ps.printElement(null, "CdtrRef", cdtrRef);
  }
}
