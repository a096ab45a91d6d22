/*
 * Pairs a frequency code (Tp) with a two-digit point in time (PtInTm); both are required by the
 * constructor and have no setters. Parsing creates each child in schema order, asking allowChild
 * for positions 0 and then 1. endElement passes 1, the position of the last child, to
 * checkLastMandatory. printValue writes the two children in the same order the parser expects.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FrequencyAndMoment1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Frequency6Code tp;
	private Exact2NumericText ptInTm;

	public Frequency6Code getTp() {
		return tp;
	}

	public Exact2NumericText getPtInTm() {
		return ptInTm;
	}

	public FrequencyAndMoment1(Frequency6Code tp, Exact2NumericText ptInTm) {
		this.tp = tp;
		this.ptInTm = ptInTm;
	}

	public FrequencyAndMoment1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Frequency6Code();
			}
			// PtInTm takes position 1, after Tp; the order of these tests mirrors the element
			// order.
			if ("PtInTm".equals(localName) && parser.allowChild(1)) {
				return ptInTm = new Exact2NumericText();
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
		ps.printElement(null, "PtInTm", ptInTm);
	}
}
