/*
 * Same shape as PaymentTypeInformationSCT1 without InstrPrty: SvcLvl is set by the constructor and
 * read only through its getter, CtgyPurp is settable, and both are parsed into slots 0 and 1 and
 * printed in that order.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSCT2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ServiceLevelSEPA svcLvl;
    private CategoryPurposeSEPA ctgyPurp;

    public ServiceLevelSEPA getSvcLvl() {
        return svcLvl;
    }

	public CategoryPurposeSEPA getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	public PaymentTypeInformationSCT2(ServiceLevelSEPA svcLvl) {
        this.svcLvl = svcLvl;
    }

    public PaymentTypeInformationSCT2() {
    }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// With no InstrPrty before it, SvcLvl sits at slot 0 and uses the single-argument
			// allowChild, where SCT1 needs (-1, 1) for the same element.
			if ("SvcLvl".equals(localName) && parser.allowChild(0)) {
				return svcLvl = new ServiceLevelSEPA();
			} else if ("CtgyPurp".equals(localName) && parser.allowChild(1)) {
				return ctgyPurp = new CategoryPurposeSEPA();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the SvcLvl slot, matching checkLastMandatory(1) in SCT1 once the slots shift
		// down by one.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
