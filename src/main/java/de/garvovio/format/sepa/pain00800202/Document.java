/*
 * Acts as the root element of a pain.008.002.02 message, reporting its element name and namespace
 * and declaring that namespace as default when printed. Its single child CstmrDrctDbtInitn is
 * created by createChild during parsing or passed to the constructor. printValue writes that child
 * without a prefix.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class Document extends EbicsRootElement{
	
	private static final long serialVersionUID = 1L;

	/**
   * Namespace URI of the document.
   */
  public final static String URI = "urn:iso:std:iso:20022:tech:xsd:pain.008.002.02";
  @Override
  public String name() { return NAME; }
  /**
   * Root element name returned by name(); it must match the XML root for the document to be
   * recognised.
   */
  public final static String NAME = "Document";
  @Override
  public String namespace() { return URI; }

  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps) {
    // The empty prefix makes URI the default namespace, so children printed with a null prefix
    // fall into it.
    ps.addNamespaceDecl("", URI);  // Default Namespace
  }

  /**
   * Getter for {@link #cstmrDrctDbtInitn}.
   *
   * @see #cstmrDrctDbtInitn
   */
  private CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn;
  public CustomerDirectDebitInitiationV02 getCstmrDrctDbtInitn() { return cstmrDrctDbtInitn; }

  /**
   * Konstruktor for Document.
   */
  public Document(CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn) {
    super();
    this.cstmrDrctDbtInitn = cstmrDrctDbtInitn;
  }

  /**
   * Konstruktor for Document. Bitte setzen Sie CstmrDrctDbtInitn selbst.
   */
  public Document() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)throws SAXException {
    if (parser.isParentUri(uri)) {
        // Position 0 is the only slot; any other local name or namespace falls through to null.
        if ("CstmrDrctDbtInitn".equals(localName) && parser.allowChild(0)) {
          return this.cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV02();
        }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 marks CstmrDrctDbtInitn as mandatory.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CstmrDrctDbtInitn", cstmrDrctDbtInitn);
  }
}
