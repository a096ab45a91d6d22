/*
 * Pairs an optional instruction code with optional free text of up to 140 characters. The parser
 * creates each child as its tag appears, and printValue writes Cd then InstrInf. It has only the
 * empty constructor and no endElement check of its own.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InstructionForCreditorAgent1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  
  private Instruction3Code cd;
  
  public Instruction3Code getCd() {
    return cd;
  }
  
  public void setCd(Instruction3Code cd) {
    this.cd = cd;
  }
  
  private Max140Text instrInf;
  
  public Max140Text getInstrInf() {
    return instrInf;
  }
  
  public void setInstrInf(Max140Text instrInf) {
    this.instrInf = instrInf;
  }
  
  public InstructionForCreditorAgent1() {
  }
  
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Cd".equals(localName) && parser.allowChild(0)) {
        return cd = new Instruction3Code();
      }
      // No required slot comes before InstrInf, so the first number is -1 alongside its own slot
      // 1.
      if ("InstrInf".equals(localName) && parser.allowChild(-1,1)) {
        return instrInf = new Max140Text();
      }
    }
    return null;
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Cd", cd);
    ps.printElement(null, "InstrInf", instrInf);
  }
  

}
