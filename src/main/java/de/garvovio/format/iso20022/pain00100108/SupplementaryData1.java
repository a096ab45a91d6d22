/*
 * Holds an optional place-and-name text and a required envelope. createChild reads them in that
 * order and printValue writes them in that order. When the element closes, endElement runs a check
 * at the envelope's position.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max350Text plcAndNm;										// 0..1: Max350Text
	public Max350Text getPlcAndNm() {
		return plcAndNm;
	}
	public void setPlcAndNm(Max350Text plcAndNm) {
		this.plcAndNm = plcAndNm;
	}
	private SupplementaryDataEnvelope1 envlp;							// 1..1: SupplementaryDataEnvelope1
	public SupplementaryDataEnvelope1 getEnvlp() {
		return envlp;
	}
	/**
	 * Use this constructor when building in code so the 1..1 envelope is set, because envlp has no
	 * setter. The no-argument constructor leaves it null for the parser to fill.
	 */
	public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
		super();
		this.envlp = envlp;
	}
	public SupplementaryData1() {
		super();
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
		// Position 1 is Envlp, the only member marked 1..1.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		ps.printElement(null, "Envlp", envlp);
	}
}
