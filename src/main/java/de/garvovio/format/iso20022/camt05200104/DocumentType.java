/*
 * Content of the root element: it holds a single BankToCustomerAccountReportV04 report. The report
 * is set by the constructor, or created empty when the parser meets a BkToCstmrAcctRpt tag in the
 * parent's namespace at position 0. It is written back under that same tag.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Content type of the root element.
 * 
 */
public class DocumentType extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private BankToCustomerAccountReportV04 bkToCstmrAcctRpt;

  /**
   * Bank to customer account report
   */
  public BankToCustomerAccountReportV04 getBkToCstmrAcctRpt() {
    return bkToCstmrAcctRpt;
  }
  
  
  public DocumentType(BankToCustomerAccountReportV04 bkToCstmrAcctRpt) {
    this.bkToCstmrAcctRpt = bkToCstmrAcctRpt;
  }  

  
  public DocumentType() {
  }

  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String tag, String type) throws SAXException {
    // All three checks must hold; any other tag or namespace returns null, so this type accepts no
    // other child.
    if (parser.isParentUri(uri) && "BkToCstmrAcctRpt".equals(tag) && parser.allowChild(0)) {
      return bkToCstmrAcctRpt=new BankToCustomerAccountReportV04();
    }
    return null;
  }

  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BkToCstmrAcctRpt", bkToCstmrAcctRpt);
  }

}
