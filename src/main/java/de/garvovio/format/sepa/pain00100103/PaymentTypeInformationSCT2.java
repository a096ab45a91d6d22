/*
 * Payment-type settings without an instruction priority: the ServiceLevel given to the constructor
 * comes first, then optional CtgyPurp. Parsing fills the two fields from their elements, and
 * printing writes them back in the same order.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT2 extends EbicsElement {

	private static final long serialVersionUID = 1;

	private ServiceLevel svcLvl;
	private CategoryPurposeSEPA ctgyPurp;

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
	 * svcLvl has no setter; only this constructor or parsing sets it.
	 */
	public PaymentTypeInformationSCT2(ServiceLevel svcLvl) {
		super();
		this.svcLvl = svcLvl;
	}

	public PaymentTypeInformationSCT2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Since SvcLvl is first here it uses the plain index 0, whereas the variant with a
			// leading InstrPrty passes (-1, 1).
			if ("SvcLvl".equals(localName) && parser.allowChild(0)) {
				return svcLvl = new ServiceLevel();
			}
			if ("CtgyPurp".equals(localName) && parser.allowChild(1)) {
				return ctgyPurp = new CategoryPurposeSEPA();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of SvcLvl.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
