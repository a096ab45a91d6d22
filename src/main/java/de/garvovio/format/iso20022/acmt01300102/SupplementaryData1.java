/*
 * Supplementary data pairing an optional place-and-name text with an envelope of free content.
 * Parsing stores each child in its field by tag name, and printValue writes them back in that
 * order. The envelope has no setter, so code that builds this element passes it through the
 * constructor. endElement calls checkLastMandatory with 1, the envelope's position.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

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
			if ("PlcAndNm".equals(localName) && parser.allowChild(0)) return plcAndNm = new Max350Text();
			// The envelope takes position 1, after PlcAndNm at 0.
			if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) return envlp = new SupplementaryDataEnvelope1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		ps.printElement(null, "Envlp", envlp);
	}

}
