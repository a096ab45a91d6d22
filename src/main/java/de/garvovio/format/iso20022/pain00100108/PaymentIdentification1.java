/*
 * Holds a payment's instruction id (InstrId, slot 0) and end-to-end id (EndToEndId, slot 1).
 * Parsing fills them from child elements, and the end check is tied to slot 1. Printing writes
 * InstrId, then EndToEndId.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	  private Max35Text instrId;
	    public Max35Text getInstrId() { return instrId; }
	    public void setInstrId(Max35Text instrId) { this.instrId = instrId; }

	  /**
	   * Has a getter but no setter. In code it is set only through the one-argument constructor.
	   */
	  private Max35Text endToEndId;
	    public Max35Text getEndToEndId() { return endToEndId; }

	  public PaymentIdentification1(Max35Text endToEndId) {
	    this.endToEndId = endToEndId;
	  }

	  public PaymentIdentification1() {
	  }

	  @Override
	  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
	          throws SAXException
	  {
	    if (parser.isParentUri(uri)) {
	      if ("InstrId".equals(localName) &&  parser.allowChild(0)) {
	        return instrId = new Max35Text();
	      } else if ("EndToEndId".equals(localName) &&  parser.allowChild(-1, 1)) {
	        return endToEndId = new Max35Text();
	      }
	    }
	    return null;
	  }

	  @Override
	  protected void endElement(ElementParser parser) throws SAXException {
	    // Passing 1 ties the end check to the EndToEndId slot, the field the one-argument
	    // constructor sets.
	    parser.checkLastMandatory(1);
	  }

	  @Override
	  protected void printValue(EbicsPrintStream ps) {
	    ps.printElement(null, "InstrId", instrId);
	    ps.printElement(null, "EndToEndId", endToEndId);
	  }
}
