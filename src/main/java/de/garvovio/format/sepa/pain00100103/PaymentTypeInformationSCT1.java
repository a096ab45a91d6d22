/*
 * Holds payment-type settings: optional InstrPrty, the ServiceLevel given to the constructor, and
 * optional CtgyPurp. createChild builds and stores each child as its element arrives, and
 * printValue writes them back in that order, which matches the positions 0, 1 and 2 handed to the
 * parser.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT1 extends EbicsElement {

	private static final long serialVersionUID = 1;

	private Priority2Code instrPrty;
	private ServiceLevel svcLvl;
	private CategoryPurposeSEPA ctgyPurp;

	public Priority2Code getInstrPrty() {
		return instrPrty;
	}

	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}

	public ServiceLevel getSvcLvl() {
		return svcLvl;
	}

	public CategoryPurposeSEPA getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	/**
	 * svcLvl has no setter, so this constructor or parsing is the only way to set it.
	 */
	public PaymentTypeInformationSCT1(ServiceLevel svcLvl) {
		super();
		this.svcLvl = svcLvl;
	}

	public PaymentTypeInformationSCT1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
				return instrPrty = new Priority2Code();
			}
			// SvcLvl uses the two-argument form with its position 1 second, the same pattern
			// EndToEndId uses after an optional InstrId.
			if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1)) {
				return svcLvl = new ServiceLevel();
			}
			if ("CtgyPurp".equals(localName) && parser.allowChild(2)) {
				return ctgyPurp = new CategoryPurposeSEPA();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the position of SvcLvl.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
