/*
 * Maps an element holding an optional PlcAndNm text and an Envlp envelope to Java fields. The
 * fields are filled while an ElementParser reads XML and are written back through an
 * EbicsPrintStream. createChild builds each child when its local name and namespace match,
 * endElement runs a check once the element closes, and printValue emits both children in the order
 * they are parsed.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max350Text plcAndNm; /*Optional*/
	/**
	 * There is no setter, so outside parsing this is set only through the one-argument
	 * constructor.
	 */
	private SupplementaryDataEnvelope1 envlp;
	public Max350Text getPlcAndNm() {
		return plcAndNm;
	}
	public void setPlcAndNm(Max350Text plcAndNm) {
		this.plcAndNm = plcAndNm;
	}
	public SupplementaryDataEnvelope1 getEnvlp() {
		return envlp;
	}
	public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
		this.envlp = envlp;
	}
	public SupplementaryData1() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("PlcAndNm".equals(localName) && parser.allowChild(0))
				return plcAndNm = new Max350Text();
			if("Envlp".equals(localName) && parser.allowChild(-1, 1))
				return this.envlp = new SupplementaryDataEnvelope1();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is the position createChild gives to Envlp, the one child not marked optional.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		ps.printElement(null, "Envlp", envlp);
	}
}
