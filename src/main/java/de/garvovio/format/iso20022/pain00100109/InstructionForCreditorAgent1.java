/*
 * Holds an optional code and an optional free-text line. createChild reads them from XML, and
 * printValue writes them back in the order Cd, InstrInf. No constructor takes either child and
 * endElement is not overridden, so both are set through setters and no required-child check is
 * added here.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InstructionForCreditorAgent1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Instruction3Code cd;
	private Max140Text instrInf;

  public Instruction3Code getCd() {
    return cd;
  }

  public void setCd(Instruction3Code cd) {
    this.cd = cd;
  }

  public Max140Text getInstrInf() {
    return instrInf;
  }

  public void setInstrInf(Max140Text instrInf) {
    this.instrInf = instrInf;
  }

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return this.cd = new Instruction3Code();
			}
			// The first argument, -1, says no required child precedes InstrInf, because Cd at
			// position 0 is optional.
			if ("InstrInf".equals(localName) && parser.allowChild(-1, 1)) {
				return this.instrInf = new Max140Text();
			}
		}
		return null;
	}

  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElement(null, "Cd", this.cd);
    ps.printElement(null, "InstrInf", this.instrInf);
  }

}
