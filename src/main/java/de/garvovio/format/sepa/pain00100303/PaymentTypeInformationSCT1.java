/*
 * Describes the payment type of a credit-transfer block: optional InstrPrty and CtgyPurp around an
 * SvcLvl that the constructor requires. Child tags are matched to slots 0 to 2, and the fields are
 * printed back in the same order.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Priority2Code instrPrty;

	public Priority2Code getInstrPrty() {
		return instrPrty;
	}

	public void setInstrPrty(Priority2Code value) {
		this.instrPrty = value;
	}

	private ServiceLevelSEPA svcLvl;

	public ServiceLevelSEPA getSvcLvl() {
		return svcLvl;
	}

	private CategoryPurposeSEPA ctgyPurp;

	public CategoryPurposeSEPA getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurposeSEPA value) {
		this.ctgyPurp = value;
	}

	public PaymentTypeInformationSCT1(ServiceLevelSEPA svcLvl) {
		this.svcLvl = svcLvl;
	}

	public PaymentTypeInformationSCT1() {
	}

	protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
		if (xmlHandler.isParentUri(uri)) {
			if ("InstrPrty".equals(localName) && xmlHandler.allowChild(0)) {
				return instrPrty = new Priority2Code();
			}
			// SvcLvl uses the two-argument form with -1 and 1, while InstrPrty and CtgyPurp pass
			// just their index.
			if ("SvcLvl".equals(localName) && xmlHandler.allowChild(-1, 1)) {
				return svcLvl = new ServiceLevelSEPA();
			}
			if ("CtgyPurp".equals(localName) && xmlHandler.allowChild(2)) {
				return ctgyPurp = new CategoryPurposeSEPA();
			}
		}
		return null;
	}

	protected void endElement(ElementParser xmlHandler) throws SAXException {
		// Index 1 is the slot of SvcLvl, the field taken by the constructor.
		xmlHandler.checkLastMandatory(1);
	}

	/**
	 * The print order InstrPrty, SvcLvl, CtgyPurp follows the slot indices 0, 1 and 2 used in
	 * createChild.
	 */
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "InstrPrty", instrPrty);
		out.printElement(null, "SvcLvl", svcLvl);
		out.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
