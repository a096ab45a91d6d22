/*
 * Pairs a place-and-name text with a required supplementary data envelope. The parser accepts them
 * at positions 0 and 1, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Envlp has no setter, so this constructor or parsing is the only way to supply it.
	 */
	public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
		this.envlp=envlp;
	}
	public SupplementaryData1() {
	}
	private Max350Text plcAndNm;
	public Max350Text getPlcAndNm() {
		return plcAndNm;
	}
	public void setPlcAndNm(Max350Text plcAndNm){
		this.plcAndNm=plcAndNm;
	}
	private SupplementaryDataEnvelope1 envlp;
	public SupplementaryDataEnvelope1 getEnvlp() {
		return envlp;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("PlcAndNm".equals(localName) && parser.allowChild(0)) return plcAndNm = new Max350Text();
			if("Envlp".equals(localName) && parser.allowChild(-1, 1)) return envlp = new SupplementaryDataEnvelope1();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes index 1, the position of Envlp, which is the element the constructor takes.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		ps.printElement(null, "Envlp", envlp);
	}
}
