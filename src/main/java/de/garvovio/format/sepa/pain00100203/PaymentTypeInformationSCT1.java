/*
 * Groups payment-type details: a settable InstrPrty, a SvcLvl fixed by the constructor, and a
 * settable CtgyPurp, in that order. createChild stores a new object in the field for each parsed
 * child at slots 0 to 2, endElement checks through slot 1, and printValue writes the three in slot
 * order.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Priority2Code instrPrty;
    private ServiceLevelSEPA svcLvl;
    private CategoryPurposeSEPA ctgyPurp;

    public Priority2Code getInstrPrty() {
		return instrPrty;
	}

	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}

	public ServiceLevelSEPA getSvcLvl() {
        return svcLvl;
    }

	public CategoryPurposeSEPA getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	public PaymentTypeInformationSCT1(ServiceLevelSEPA svcLvl) {
        this.svcLvl = svcLvl;
    }

    public PaymentTypeInformationSCT1() {
    }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
				return instrPrty = new Priority2Code();
			} else if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1)) {
				return svcLvl = new ServiceLevelSEPA();
			} else if ("CtgyPurp".equals(localName) && parser.allowChild(2)) {
				return ctgyPurp = new CategoryPurposeSEPA();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the SvcLvl slot; CtgyPurp at slot 2 lies past it.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
