/*
 * Holds an optional PlcAndNm text and a required envelope of arbitrary content. The envelope is
 * set by the one-argument constructor or while parsing. checkLastMandatory(1) on close refers to
 * it, because Envlp is the second of the two children.
 */
package de.garvovio.format.iso20022.camt05300108;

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

	/**
	 * Only Envlp is passed here; PlcAndNm can be set afterwards through setPlcAndNm.
	 */
	public SupplementaryData1(final SupplementaryDataEnvelope1 envlp) {
		this.envlp = envlp;
	}

	public SupplementaryData1() {
		// Needed for parsing
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PlcAndNm".equals(localName) && parser.allowChild(0)) {
				return (plcAndNm = new Max350Text());
			}
			// Envlp takes position 1, after the optional PlcAndNm at 0.
			if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) {
				return (envlp = new SupplementaryDataEnvelope1());
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		ps.printElement(null, "Envlp", envlp);
	}
}
