/*
 * Holds a rate type Tp and a validity range VldtyRg. Tp is set only by the one-argument
 * constructor or by parsing, while VldtyRg also has a setter. createChild fills them at positions
 * 0 and 1, endElement passes 0 to checkLastMandatory, and printValue writes Tp then VldtyRg.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Rate3 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private RateType4Choice tp;
	private CurrencyAndAmountRange2 vldtyRg;
	
	public RateType4Choice getTp() {
		return tp;
	}
	
	public CurrencyAndAmountRange2 getVldtyRg() {
		return vldtyRg;
	}
	
	public void setVldtyRg(CurrencyAndAmountRange2 vldtyRg) {
		this.vldtyRg = vldtyRg;
	}
	
	public Rate3(RateType4Choice tp) {
		this.tp = tp;
	}
	
	public Rate3() {
		// DEFAULT constructor
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				return tp = new RateType4Choice();
			}
			if("VldtyRg".equals(localName)&&parser.allowChild(1)){
				return vldtyRg = new CurrencyAndAmountRange2();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the position of Tp. VldtyRg at position 1 is left null by both constructors
		// until parsed or set.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"VldtyRg",vldtyRg);
	}

}
