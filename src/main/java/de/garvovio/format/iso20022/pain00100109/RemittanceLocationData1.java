package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Details of the routing of remittance advice.
 * 
 */
public class RemittanceLocationData1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Method used to deliver the remittance advice information.
	 */
	private RemittanceLocationMethod2Code mtd;

	public RemittanceLocationMethod2Code getMtd() {
		return mtd;
	}

	/**
	 * Electronic address to which the remittance advice information has to be sent.
	 */
	private Max2048Text elctrncAdr;

	public Max2048Text getElctrncAdr() {
		return elctrncAdr;
	}

	public void setElctrncAdr(Max2048Text elctrncAdr) {
		this.elctrncAdr = elctrncAdr;
	}

	/**
	 * Postal address to which the remittance advice information has to be sent.
	 */
	private NameAndAddress16 pstlAdr;

	public NameAndAddress16 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(NameAndAddress16 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	/**
	 * Mtd has no setter; it is set only through this constructor or by parsing.
	 */
	public RemittanceLocationData1(RemittanceLocationMethod2Code mtd) {
		this.mtd = mtd;
	}

	public RemittanceLocationData1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Mtd".equals(localName) && parser.allowChild(0)) {
				return mtd = new RemittanceLocationMethod2Code();
			}
			// ElctrncAdr requires position 1 right after Mtd, while PstlAdr is allowed after Mtd
			// or after ElctrncAdr.
			if ("ElctrncAdr".equals(localName) && parser.allowChild(1)) {
				return elctrncAdr = new Max2048Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(0, 2)) {
				return pstlAdr = new NameAndAddress16();
			}
		}
		return null;
	}

	/**
	 * The parse fails unless the mandatory element at position 0, Mtd, was present.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Mtd", mtd);
		ps.printElement(null, "ElctrncAdr", elctrncAdr);
		ps.printElement(null, "PstlAdr", pstlAdr);
	}
}
