/*
 * Pairs an optional PlcAndNm text with a required envelope. The constructor takes only the
 * envelope, and PlcAndNm gets a setter instead. Parsing assigns PlcAndNm to position 0 and Envlp
 * to position 1, passes position 1 to checkLastMandatory on close, and prints both in that order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max350Text plcAndNm;
	public Max350Text getPlcAndNm() {
		return this.plcAndNm;
	}
	public void setPlcAndNm(Max350Text plcAndNm) {
		this.plcAndNm = plcAndNm;
	}
	
	private SupplementaryDataEnvelope1 envlp;
	public SupplementaryDataEnvelope1 getEnvlp() {
		return this.envlp;
	}
	
	public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
		this.envlp = envlp;
	}
	
	public SupplementaryData1() {
		
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PlcAndNm".equals(localName) && parser.allowChild(0)) {
				return this.plcAndNm = new Max350Text();
			} else if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) {
				return this.envlp = new SupplementaryDataEnvelope1();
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
		ps.printElement(null, "PlcAndNm", this.plcAndNm);
		ps.printElement(null, "Envlp", this.envlp);
	}
}
