/*
 * Pairs a Frequency6Code with a DecimalNumber count per period. Both are required, neither has a
 * setter, and both come from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FrequencyPeriod1
		extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Frequency6Code tp;
	private DecimalNumber cntPerPrd;

	public Frequency6Code getTp() {
		return tp;
	}

	public DecimalNumber getCntPerPrd() {
		return cntPerPrd;
	}

	/**
	 * Requiredarguments
	 */
	public FrequencyPeriod1(Frequency6Code tp, DecimalNumber cntPerPrd) {
		this.tp = tp;
		this.cntPerPrd = cntPerPrd;
	}

	public FrequencyPeriod1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Tp is tried with allowChild(0) and CntPerPrd with allowChild(1), the same order
		// printValue writes them. Other tags or namespaces give null.
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Frequency6Code();
			if ("CntPerPrd".equals(localName) && parser.allowChild(1))
				return cntPerPrd = new DecimalNumber();
		}
		return null;
	}

	/**
	 * The argument 1 is the same number that createChild passes for CntPerPrd, the later of the
	 * two children.
	 */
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
