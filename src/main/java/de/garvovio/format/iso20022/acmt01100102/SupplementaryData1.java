/*
 * Pairs a place-and-name text with a SupplementaryDataEnvelope1 that holds arbitrary XML.
 * createChild fills plcAndNm at position 0 and envlp at position 1. endElement passes 1 to
 * checkLastMandatory, and printValue writes PlcAndNm and then Envlp.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  private Max350Text plcAndNm;
  public Max350Text getPlcAndNm() { return plcAndNm; }
  public void setPlcAndNm(Max350Text arg) { plcAndNm = arg; }
  
  private SupplementaryDataEnvelope1 envlp;
  public SupplementaryDataEnvelope1 getEnvlp() { return envlp; }
  /**
   * Only the envelope is a constructor argument; plcAndNm is set afterwards through its setter.
   */
  public SupplementaryData1(SupplementaryDataEnvelope1 envlp) { this.envlp = envlp; }
  public SupplementaryData1() { }
  
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    if(parser.isParentUri(nameSpace)) {
      if("PlcAndNm".equals(local) && parser.allowChild(0)) {
        return plcAndNm = new Max350Text();
      } else if("Envlp".equals(local) && parser.allowChild(-1, 1)) {
        return envlp = new SupplementaryDataEnvelope1();
      }
    }
    return null;
  }
  /**
   * Position 1 is the envelope slot.
   */
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(1); }
  protected void printValue(EbicsPrintStream stream) {
    stream.printElement(null, "PlcAndNm", plcAndNm);
    stream.printElement(null, "Envlp", envlp);
  }
}
