/*
 * Holds a place-and-name text and an envelope. createChild fills them while parsing, and
 * printValue writes them back in the same order. Only children in the parent's namespace are
 * recognised. endElement passes index 1, the envelope's position, to the parser's mandatory check.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private Max350Text plcAndNm;
  public Max350Text getPlcAndNm() { return plcAndNm; }
  public void setPlcAndNm(Max350Text value) { plcAndNm = value; }
  private SupplementaryDataEnvelope1 envlp;
  public SupplementaryDataEnvelope1 getEnvlp() { return envlp; }
  
  /**
   * Sets only the envelope, the field at the index that endElement checks. The place-and-name text
   * stays null until it is set.
   */
  public SupplementaryData1(SupplementaryDataEnvelope1 envlp)
  { this.envlp = envlp; }
  
  public SupplementaryData1()
  { }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("PlcAndNm".equals(localName) && parser.allowChild(0)) return plcAndNm = new Max350Text();
      // Envlp is at position 1. A different name, a foreign namespace or a position the parser
      // refuses all fall through to null.
      if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) return envlp = new SupplementaryDataEnvelope1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    elementPs.printElement(null, "PlcAndNm", plcAndNm);
    elementPs.printElement(null, "Envlp", envlp);
  }
}
