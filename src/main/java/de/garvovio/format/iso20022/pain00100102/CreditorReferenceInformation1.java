/*
 * Holds a creditor reference and its optional type, read from the CdtrRefTp and CdtrRef children
 * and written back in that order. Both parts are optional, so unlike its siblings it has no
 * endElement check.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * CreditorReferenceInformation1
 * Reference information provided by the creditor to allow the identification of the underlying documents.
 */
public class CreditorReferenceInformation1
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private CreditorReferenceType1 cdtrRefTp; /* 0 (O): CreditorReferenceType1 */
  private Max35Text cdtrRef; /* 1 (O): Max35Text */

  public CreditorReferenceType1 getCdtrRefTp()
  {
    return cdtrRefTp;
  }

  public void setCdtrRefTp(final CreditorReferenceType1 cdtrRefTp)
  {
    this.cdtrRefTp = cdtrRefTp;
  }

  public Max35Text getCdtrRef()
  {
    return cdtrRef;
  }

  public void setCdtrRef(final Max35Text cdtrRef)
  {
    this.cdtrRef = cdtrRef;
  }

  @Override
  protected EbicsElement createChild(final ElementParser parser,
    final String uri, final String localName, final String name)
    throws SAXException
  {
    if ( !parser.isParentUri(uri) )
    {
      return null;
    }
    if ( "CdtrRefTp".equals(localName) && parser.allowChild(0) )
    {
      return this.cdtrRefTp = new CreditorReferenceType1();
    }
    // The -1 stands where the other classes put the slot of the last mandatory element; no
    // mandatory slot precedes CdtrRef, because CdtrRefTp at slot 0 is optional.
    if ( "CdtrRef".equals(localName) && parser.allowChild(-1, 1) )
    {
      return this.cdtrRef = new Max35Text();
    }
    return null;
  }

  @Override
  protected void printValue(final EbicsPrintStream ps)
  {
    ps.printElement(null, "CdtrRefTp", this.cdtrRefTp);
    ps.printElement(null, "CdtrRef", this.cdtrRef);
  }
}
