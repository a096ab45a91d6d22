/*
 * Models an element with an optional code child Cd and a free-text child InstrInf. During parsing,
 * createChild builds each child and stores it in its field. printValue later writes both back out
 * in the same order.
 */
package de.garvovio.format.ch.pain0010010302;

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
  
  @Override
  protected EbicsElement createChild(ElementParser elementParser, String nameSpaceUri, String localName, String qName)throws SAXException {
      // Children from another namespace are not recognised and fall through to null. A child is
      // only created when the parser's allowChild check passes, and the two names call it with
      // different arguments.
      if (elementParser.isParentUri(nameSpaceUri)) {
          if ("Cd".equals(localName)&&elementParser.allowChild(0))
            return cd = new Instruction3Code();
          if ("InstrInf".equals(localName)&&elementParser.allowChild(-1,1))
            return instrInf = new Max140Text();
          
      }
      return null;
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
      // Cd and InstrInf are written in that fixed order, whatever order they were set in.
      ps.printElement(null,"Cd",cd);
      ps.printElement(null,"InstrInf",instrInf);
  }

}
