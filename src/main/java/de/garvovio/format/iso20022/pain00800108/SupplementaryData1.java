/*
 * Pairs a place-and-name text with an envelope of arbitrary content. The text has a setter, while
 * the envelope is supplied only through the constructor or by parsing. Parsing maps PlcAndNm to
 * position 0 and Envlp to position 1, and printing follows that same order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
  private static final long serialVersionUID=1L;
  private Max350Text plcAndNm;
  public Max350Text getPlcAndNm() {
    return plcAndNm;
  }
  public void setPlcAndNm(Max350Text plcAndNm) {
    this.plcAndNm=plcAndNm;
  }
  private SupplementaryDataEnvelope1 envlp;
  public SupplementaryDataEnvelope1 getEnvlp() {
    return envlp;
  }
  public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
    this.envlp = envlp;
  }
  public SupplementaryData1() {
    super();
  }
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("PlcAndNm".equals(localName)&&parser.allowChild(0)) {
        plcAndNm=new Max350Text();
        return plcAndNm;
      }
      if ("Envlp".equals(localName)&&parser.allowChild(-1,1)) {
        envlp=new SupplementaryDataEnvelope1();
        return envlp;
      }
    }
    return null;
  }
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElement(null, "PlcAndNm", plcAndNm);
    ps.printElement(null, "Envlp", envlp);
  }
}
