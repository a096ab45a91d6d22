/*
 * Models one remittance location entry: a method code "Mtd" and optionally an electronic address
 * and a postal address. createChild fills the fields as their names arrive, using slots 0, 1 and
 * 2, and endElement checks slot 0 when the element closes. printValue writes Mtd, ElctrncAdr and
 * PstlAdr in that order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceLocationData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
		
	
	/**
	 * Has no setter; it is set through the one-argument constructor or while parsing.
	 */
	private RemittanceLocationMethod2Code mtd;

	public RemittanceLocationMethod2Code getMtd() {
        return mtd;
	}
		
	private Max2048Text elctrncAdr;

	public Max2048Text getElctrncAdr() {
		return elctrncAdr;
	}

	public void setElctrncAdr(Max2048Text elctrncAdr) {
		this.elctrncAdr = elctrncAdr;
	}
	private NameAndAddress16 pstlAdr;

	public NameAndAddress16 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(NameAndAddress16 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	
	public RemittanceLocationData1 (RemittanceLocationMethod2Code mtd) {
		this.mtd = mtd;
	}
	
	public RemittanceLocationData1 () {}

	
	/**
	 * Checks slot 0, the Mtd code, once the element ends.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {		
	  	  	 parser.checkLastMandatory(0);		
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {	
			if ("Mtd".equals(localName) && parser.allowChild(0))  {
				return (mtd = new RemittanceLocationMethod2Code());
			}
			

			if ("ElctrncAdr".equals(localName) && parser.allowChild(1)) {
					return (elctrncAdr = new Max2048Text());
			}
			

			// PstlAdr passes 0 and 2 to allowChild, while ElctrncAdr passes only 1.
			if ("PstlAdr".equals(localName) && parser.allowChild(0, 2)) {
					return (pstlAdr = new NameAndAddress16());
			}
			
		}
		return null;
	}
	


	@Override
	protected void printValue(EbicsPrintStream ps) {
				
			ps.printElement(null, "Mtd", mtd);
						

			ps.printElement(null, "ElctrncAdr", elctrncAdr);
						

			ps.printElement(null, "PstlAdr", pstlAdr);
						

		
	}	

}
