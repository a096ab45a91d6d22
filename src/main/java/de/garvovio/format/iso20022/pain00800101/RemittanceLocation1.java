/*
 * Models a remittance location with four optional single-valued children: an identifier, a
 * delivery method code, an electronic address and a postal address. Parsing creates each child
 * through createChild and stores it in its field. printValue writes the same four fields in the
 * same order, and the position numbers passed to the parser follow that order too.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class RemittanceLocation1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text rmtId;
  public Max35Text getRmtId() {
    return rmtId;
  }
  public void setRmtId(Max35Text rmtId) {
    this.rmtId = rmtId;
  }
  private RemittanceLocationMethod1Code rmtLctnMtd;
  public RemittanceLocationMethod1Code getRmtLctnMtd() {
    return rmtLctnMtd;
  }
  public void setRmtLctnMtd(RemittanceLocationMethod1Code rmtLctnMtd) {
    this.rmtLctnMtd = rmtLctnMtd;
  }
  private Max256Text rmtLctnElctrncAdr;
  public Max256Text getRmtLctnElctrncAdr() {
    return rmtLctnElctrncAdr;
  }
  public void setRmtLctnElctrncAdr(Max256Text rmtLctnElctrncAdr) {
    this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
  }
  private NameAndAddress3 rmtLctnPstlAdr;
  public NameAndAddress3 getRmtLctnPstlAdr() {
    return rmtLctnPstlAdr;
  }
  public void setRmtLctnPstlAdr(NameAndAddress3 rmtLctnPstlAdr) {
    this.rmtLctnPstlAdr = rmtLctnPstlAdr;
  }

  @Override
  protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Each branch assigns the new child to its field and returns it in one expression, so the
      // parser fills the stored instance. If the parser accepts a repeat, a second tag of the same
      // name replaces the earlier object. Names in another namespace or not listed here give null.
      if ("RmtId".equals(localName) && parser.allowChild(0)) {
        return rmtId = new Max35Text();
      } else if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1, 1)) {
        return rmtLctnMtd = new RemittanceLocationMethod1Code();
      } else if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1, 2)) {
        return rmtLctnElctrncAdr = new Max256Text();
      } else if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
        return rmtLctnPstlAdr = new NameAndAddress3();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "RmtId", rmtId);
    ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
    ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
    ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
  }
}
