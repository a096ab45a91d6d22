/*
 * Represents structured remittance details holding a creditor-reference child. It can be built
 * with the default constructor plus the setter, or by parsing, where the CdtrRefInf tag creates
 * the child. Printing writes that child back under the same name.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private CreditorReferenceInformationSEPA1 cdtrRefInf;

  public CreditorReferenceInformationSEPA1 getCdtrRefInf()
  {
    return cdtrRefInf;
  }

  /**
   * The setter is the only way to supply the child outside parsing, because this class declares no
   * constructor that takes it.
   */
  public void setCdtrRefInf(CreditorReferenceInformationSEPA1 cdtrRefInf)
  {
    this.cdtrRefInf = cdtrRefInf;
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String path) throws SAXException
  {
    if (parser.isParentUri(uri) && "CdtrRefInf".equals(localName))
    {
      // The only recognized child sits at position 0; any other tag or namespace yields null.
      if (parser.allowChild(0)) return cdtrRefInf = new CreditorReferenceInformationSEPA1();
    }
    return null;
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement((String)null, "CdtrRefInf", cdtrRefInf);
  }
}
