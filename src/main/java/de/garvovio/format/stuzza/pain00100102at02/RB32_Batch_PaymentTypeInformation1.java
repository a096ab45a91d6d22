/*
 * Payment type details for a batch: priority, service level and category purpose, each with a
 * setter. They are parsed by tag name and printed in the fixed order InstrPrty, SvcLvl, CtgyPurp.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_Batch_PaymentTypeInformation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Priority2Code instrPrty;

	public Priority2Code getInstrPrty() {
		return instrPrty;
	}
	
	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}
	
	private ServiceLevel2Choice svcLvl;

	public ServiceLevel2Choice getSvcLvl() {
		return svcLvl;
	}
	
	public void setSvcLvl(ServiceLevel2Choice svcLvl) {
		this.svcLvl = svcLvl;
	}
	
	private PaymentCategoryPurpose1Code ctgyPurp;

	public PaymentCategoryPurpose1Code getCtgyPurp() {
		return ctgyPurp;
	}
	
	public void setCtgyPurp(PaymentCategoryPurpose1Code ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}
	
	/**
	 * InstrPrty passes index 0 alone, while SvcLvl and CtgyPurp pass -1 together with positions 1
	 * and 2. Because there is no endElement override, no mandatory check runs when this element
	 * closes.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrPrty".equals(localName) && parser.allowChild(0))
				return instrPrty = new Priority2Code();
			if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1))
				return svcLvl = new ServiceLevel2Choice();
			if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 2))
				return ctgyPurp = new PaymentCategoryPurpose1Code();
		}
		return null;
	}

	/**
	 * Keep this order in line with the positions used during parsing.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}

}
