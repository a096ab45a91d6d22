/*
 * Pairs a Frequency6Code with an Exact2NumericText. Both are required, neither has a setter, and
 * both come from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FrequencyAndMoment1
		extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Frequency6Code tp;
	private Exact2NumericText ptInTm;

	public Frequency6Code getTp() {
		return tp;
	}

	public Exact2NumericText getPtInTm() {
		return ptInTm;
	}

	/**
	 * Requiredarguments
	 */
	public FrequencyAndMoment1(Frequency6Code tp, Exact2NumericText ptInTm) {
		this.tp = tp;
		this.ptInTm = ptInTm;
	}

	public FrequencyAndMoment1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Tp is tried with allowChild(0) and PtInTm with allowChild(1), which is also the order
		// printValue writes them. Any other tag returns null.
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Frequency6Code();
			if ("PtInTm".equals(localName) && parser.allowChild(1))
				return ptInTm = new Exact2NumericText(
						);
		}
		return null;
	}

	/**
	 * The argument 1 is the same number that createChild passes for PtInTm, the later of the two
	 * children.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "PtInTm", ptInTm);
	}
}
