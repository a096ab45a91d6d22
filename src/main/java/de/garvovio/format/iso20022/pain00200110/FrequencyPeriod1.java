/*
 * Pairs a frequency code (Tp) with a decimal count per period (CntPerPrd); both are passed to the
 * constructor and have no setters. createChild maps each name to a fresh field value, giving
 * positions 0 and 1 to allowChild. endElement passes 1, the last position, to checkLastMandatory.
 * printValue emits Tp before CntPerPrd, the same order used in parsing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FrequencyPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Frequency6Code tp;
	private DecimalNumber cntPerPrd;

	public Frequency6Code getTp() {
		return tp;
	}

	public DecimalNumber getCntPerPrd() {
		return cntPerPrd;
	}

	public FrequencyPeriod1(Frequency6Code tp, DecimalNumber cntPerPrd) {
		this.tp = tp;
		this.cntPerPrd = cntPerPrd;
	}

	public FrequencyPeriod1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Frequency6Code();
			}
			// Each assignment both stores the child and returns it, so the field and the returned
			// element are the same instance.
			if ("CntPerPrd".equals(localName) && parser.allowChild(1)) {
				return cntPerPrd = new DecimalNumber();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "CntPerPrd", cntPerPrd);
	}
}
