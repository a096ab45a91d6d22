/*
 * Holds one remittance location: a method code marked 1..1 and an optional electronic or postal
 * address. The code is set either by the one-argument constructor or while parsing the Mtd child.
 * When the element ends, the parser is asked to check the mandatory child at index 0. printValue
 * writes method, electronic address and postal address in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceLocationData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Has no setter, so only the constructor or createChild assigns it.
	 */
	private RemittanceLocationMethod2Code mtd /* = 1..1 */;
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

	/**
	 * Returns null for a foreign namespace, an unknown name or a child the parser refuses. A
	 * repeated child overwrites its field.
	 */
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement retval;
		if ( parser.isParentUri(uri) ) {
			if ( "Mtd".equals(localName) && parser.allowChild(0) ) {
				mtd = new RemittanceLocationMethod2Code();
				retval = mtd;
			}
			else if ( "ElctrncAdr".equals(localName) && parser.allowChild(1) ) {
				elctrncAdr = new Max2048Text();
				retval = elctrncAdr;
			}
			else if ( "PstlAdr".equals(localName) && parser.allowChild(0, 2) ) {
				pstlAdr = new NameAndAddress16();
				retval = pstlAdr;
			}
			else
				retval = null;
		}
		else {
			retval = null;
		}
		return retval;
	}
	/**
	 * Runs after all children have been read. Index 0 matches the position of Mtd, the one field
	 * marked 1..1.
	 */
	@Override protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override protected void printValue(EbicsPrintStream ps) {
		{ ps.printElement(null, "Mtd", mtd); }
		{ ps.printElement(null, "ElctrncAdr", elctrncAdr); }
		{ ps.printElement(null, "PstlAdr", pstlAdr); }
	}
}
