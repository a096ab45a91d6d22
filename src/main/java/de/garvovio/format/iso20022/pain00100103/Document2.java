/*
 * Root form of the pain.001.001.03 Document. Beyond what DocumentTypeRoot does, it writes a
 * default namespace declaration, an xsi prefix declaration and an xsi:schemaLocation attribute on
 * the root tag.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsPrintStream;

public class Document2 extends DocumentTypeRoot {
  private static final long serialVersionUID = 1L;
    public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03";
    public static final String NAME = "Document";
    @Override
    public String name() {
      return NAME;
    }
    @Override
    public String namespace() {
      return URI;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
      // The schemaLocation value pairs the namespace with a schema file name, separated by a
      // space, as the XML Schema instance attribute requires.
      ps.addAttribute("xsi:schemaLocation", "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03 ISO.pain.001.001.03.austrian.004.N.Korrigendum.xsd");
    }

    @Override
    public void addNamespaceDecls(EbicsPrintStream ps) {
      // The empty prefix makes the pain namespace the default, so child elements need no prefix.
      // xsi must also be declared for the schemaLocation attribute to resolve.
      ps.addNamespaceDecl("", "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03");
      ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    }

  public Document2(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
    super(cstmrCdtTrfInitn);
  }
  public Document2() {}

}
