package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SCHEMA TYPE: pain.001.001.02 <br/>
 * ISO NAME: ReferredDocumentInformation1 <br/>
 * ISO DEFINITION: Information about the referenced document.
 * 
 */
public class ReferredDocumentInformation1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * SCHEMA TYPE: pain.001.001.02 <br/>
   * ISO NAME: RfrdDocTp <br/>
   * ISO DEFINITION: Specifies the type of referred document.
   * Optional.
   * 
   */
  private ReferredDocumentType1 rfrdDocTp;

  /**
   * SCHEMA TYPE: pain.001.001.02 <br/>
   * ISO NAME: RfrdDocNb <br/>
   * ISO DEFINITION: Reference number of the referred document.
   * Optional.
   * 
   */
  private String rfrdDocNb;

  /**
   * Both children are optional and the namespace is fixed to pain.001.001.02.
   */
  public static class Parser extends ElementParser
  {
    private final ReferredDocumentInformation1 toReturn = new ReferredDocumentInformation1();

    public Parser()
    {
      super(0);
    }

    @Override
    protected ElementParser createChild(String uri,
        String localName,
        String qName) throws SAXException
    {
      // Parse the child elements
      if ("urn:sepade:xsd:pain.001.001.02".equals(uri))
      {
        if ("RfrdDocTp".equals(localName) && allowChild(0)) {
          return new ReferredDocumentType1.Parser();
        }
        // Slot -1 allows RfrdDocNb directly after the start, without RfrdDocTp before it.
        if ("RfrdDocNb".equals(localName) && allowChild(-1, 1)) {
          return new Max35Text.Parser();
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      switch (currentChild)
      {
        case 0:
          toReturn.rfrdDocTp = (ReferredDocumentType1) element;
          break;
        case 1:
          // The text is unwrapped to a plain String; the Max35Text wrapper is not kept.
          toReturn.rfrdDocNb = ((Max35Text) element).getValue();
          break;
      }
    }

    /**
     * No mandatory check here, because an empty element is valid.
     */
    @Override
    protected EbicsElement endElement() throws SAXException
    {
      return toReturn;
    }
  }

  /**
   * Private, so instances come only from parsing; the setters fill them otherwise.
   */
  private ReferredDocumentInformation1()
  {}

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    // Each optional part is printed only when set, keeping the order RfrdDocTp then RfrdDocNb.
    if (rfrdDocTp != null) {
      rfrdDocTp.printOut("RfrdDocTp", ps);
    }
    if (rfrdDocNb != null) {
      ps.printStringElement("RfrdDocNb", rfrdDocNb);
    }
  }

  public String getRfrdDocNb()
  {
    return rfrdDocNb;
  }

  public void setRfrdDocNb(String rfrdDocNb)
  {
    this.rfrdDocNb = rfrdDocNb;
  }

  public ReferredDocumentType1 getRfrdDocTp()
  {
    return rfrdDocTp;
  }

  public void setRfrdDocTp(ReferredDocumentType1 rfrdDocTp)
  {
    this.rfrdDocTp = rfrdDocTp;
  }
}
