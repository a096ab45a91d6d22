/*
 * Describes one remittance location: a method code, which the one-argument constructor requires,
 * plus an optional electronic address and postal address. The no-argument constructor serves
 * parsing, where createChild fills each field and endElement runs the parser's mandatory check.
 * printValue writes Mtd, ElctrncAdr and PstlAdr in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceLocationData1 extends EbicsElement {
	private static final long serialVersionUID = 1;

	/**
	 * Has no setter, so Mtd comes only from the one-argument constructor or from parsing.
	 */
	private RemittanceLocationMethod2Code mtd;
	public RemittanceLocationMethod2Code getMtd() { return mtd; }
	
	private Max2048Text elctrncAdr;
	public Max2048Text getElctrncAdr() { return elctrncAdr; }
	public void setElctrncAdr(Max2048Text elctrncAdr) { this.elctrncAdr = elctrncAdr; }

	private NameAndAddress16 pstlAdr;
	public NameAndAddress16 getPstlAdr() { return pstlAdr; }
	public void setPstlAdr(NameAndAddress16 pstlAdr) { this.pstlAdr = pstlAdr; }

	public RemittanceLocationData1(RemittanceLocationMethod2Code mtd) {
		this.mtd = mtd;
	}

	public RemittanceLocationData1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Indices follow print order: Mtd 0, ElctrncAdr 1, PstlAdr 2. PstlAdr also passes 0,
			// the position of Mtd, because the slot just before it holds the optional ElctrncAdr.
			if ("Mtd".equals(localName) && parser.allowChild(0)) {
				return mtd = new RemittanceLocationMethod2Code();
			} else if ("ElctrncAdr".equals(localName) && parser.allowChild(1)) {
				return elctrncAdr = new Max2048Text();
			} else if ("PstlAdr".equals(localName) && parser.allowChild(0, 2)) {
				return pstlAdr = new NameAndAddress16();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of Mtd, the one child taken by the constructor.
		parser.checkLastMandatory(0);
	}

    @Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Mtd", mtd);
		ps.printElement(null, "ElctrncAdr", elctrncAdr);
    	ps.printElement(null, "PstlAdr", pstlAdr);
    }
}
