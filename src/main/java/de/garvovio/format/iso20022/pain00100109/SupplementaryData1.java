/*
 * Pairs a place-and-name text with a supplementary data envelope. The envelope-taking constructor
 * serves code that builds messages. The no-argument one serves the parser, which fills both fields
 * through createChild. When the closing tag is reached, endElement passes 1, the position of
 * Envlp, to checkLastMandatory.
 */
package de.garvovio.format.iso20022.pain00100109;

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

	public void setPlcAndNm(Max350Text aPlcAndNm) {
		this.plcAndNm = aPlcAndNm;
	}

	/**
	 * Has no setter, so it is set only by the constructor or during parsing.
	 */
	private SupplementaryDataEnvelope1 envlp;

	public SupplementaryDataEnvelope1 getEnvlp() {
		return this.envlp;
	}


	public SupplementaryData1(final SupplementaryDataEnvelope1 envlp) {
		super();
		this.envlp = envlp;
	}

	/**
	 * For parsing
	 */
	public SupplementaryData1() {
		super();
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PlcAndNm".equals(localName) && parser.allowChild(0)) {
				return plcAndNm = new Max350Text();
			} else if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) {
				return envlp = new SupplementaryDataEnvelope1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The argument 1 matches the position index given to Envlp in createChild.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		ps.printElement(null, "Envlp", envlp);
	}
}
