/*
 * A variant of the payment type information without InstrPrty: it holds only SvcLvl, which the
 * constructor requires, and an optional CtgyPurp. The two child tags are parsed into slots 0 and 1
 * and printed back in the same order.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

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

	public PaymentTypeInformationSCT2(ServiceLevelSEPA svcLvl) {
		this.svcLvl = svcLvl;
	}

	public PaymentTypeInformationSCT2() {
	}

	protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
		if (xmlHandler.isParentUri(uri)) {
			// Unlike PaymentTypeInformationSCT1, SvcLvl is the first slot here, so it uses the
			// single-index form with 0.
			if ("SvcLvl".equals(localName) && xmlHandler.allowChild(0)) {
				return svcLvl = new ServiceLevelSEPA();
			}
			if ("CtgyPurp".equals(localName) && xmlHandler.allowChild(1)) {
				return ctgyPurp = new CategoryPurposeSEPA();
			}
		}
		return null;
	}

	protected void endElement(ElementParser xmlHandler) throws SAXException {
		// Index 0 is the SvcLvl slot, matching the field the constructor requires.
		xmlHandler.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "SvcLvl", svcLvl);
		out.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
