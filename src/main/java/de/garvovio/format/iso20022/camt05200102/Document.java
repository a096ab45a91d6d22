/*
 * Root of a camt.052.001.02 document. It declares that namespace, names the root element Document,
 * and holds the single BkToCstmrAcctRpt report. Parsing enters through createChild, which accepts
 * only that one child in the document namespace, and printValue writes it back out.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Document extends EbicsRootElement
{
  private static final long serialVersionUID = 1L;

  /**
   * name() and namespace() return these same literals instead of the constants, so both places
   * must be kept in step.
   */
  public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.052.001.02";
  public static final String NAME = "Document";

  public Document()
  {
  }

  @Override
  public String name()
  {
    return "Document";
  }

  @Override
  public String namespace()
  {
    return "urn:iso:std:iso:20022:tech:xsd:camt.052.001.02";
  }

  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps)
  {
    // The empty prefix makes this URI the default namespace of the printed document.
    ps.addNamespaceDecl("", "urn:iso:std:iso:20022:tech:xsd:camt.052.001.02");
  }

  private BankToCustomerAccountReportV02 bkToCstmrAcctRpt;

  public BankToCustomerAccountReportV02 getBkToCstmrAcctRpt()
  {
    return this.bkToCstmrAcctRpt;
  }

  public Document(BankToCustomerAccountReportV02 bkToCstmrAcctRpt)
  {
    this.bkToCstmrAcctRpt = bkToCstmrAcctRpt;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("BkToCstmrAcctRpt".equals(localName) && parser.allowChild(0))
        return this.bkToCstmrAcctRpt = new BankToCustomerAccountReportV02();
    }

    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 0 is BkToCstmrAcctRpt's position, the only child.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "BkToCstmrAcctRpt", this.bkToCstmrAcctRpt);
  }
}
