/*
 * Pairs an optional place-and-name text with an envelope of supplementary data. createChild fills
 * the two fields in sequence positions 0 and 1. endElement then has the parser check position 1,
 * Envlp, as the last mandatory child. printValue writes both back in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//R: Supplementary data.
public class SupplementaryData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max350Text plcAndNm;

	public Max350Text getPlcAndNm() {
		return plcAndNm;
	}

	public void setPlcAndNm(Max350Text plcAndNm) {
		this.plcAndNm = plcAndNm;
	}

	private SupplementaryDataEnvelope1 envlp;

	public SupplementaryDataEnvelope1 getEnvlp() {
		return envlp;
	}

	/**
	 * Only the envelope is taken as an argument. It is the child whose position is passed to
	 * checkLastMandatory; plcAndNm stays null until set.
	 */
	public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
		super();
		this.envlp = envlp;
	}

	public SupplementaryData1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PlcAndNm".equals(localName) && parser.allowChild(0)) {
				return plcAndNm = new Max350Text();
			}
			if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) {
				return envlp = new SupplementaryDataEnvelope1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, Envlp's position, to the parser's mandatory-child check when the element
		// closes.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		ps.printElement(null, "Envlp", envlp);
	}
}
