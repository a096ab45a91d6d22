/*
 * Holds the four statement children Frqcy, ComMtd, DlvryAdr and Frmt. They are filled either by
 * the constructor or by the parser as each start tag arrives, and are written back in that same
 * order. createChild maps each local name to a schema position from 0 to 3, and endElement passes
 * position 3 to checkLastMandatory. printValue emits the fields in position order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StatementFrequencyAndForm1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Frequency7Code frqcy;
	public Frequency7Code getFrqcy() {
		return this.frqcy;
	}
	
	private CommunicationMethod2Choice comMtd;
	public CommunicationMethod2Choice getComMtd() {
		return this.comMtd;
	}
	
	private Max350Text dlvryAdr;
	public Max350Text getDlvryAdr() {
		return this.dlvryAdr;
	}
	
	private CommunicationFormat1Choice frmt;
	public CommunicationFormat1Choice getFrmt() {
		return this.frmt;
	}
	
	/**
	 * All four children are taken here, and none of them has a setter.
	 */
	public StatementFrequencyAndForm1(Frequency7Code frqcy, CommunicationMethod2Choice comMtd, Max350Text dlvryAdr, CommunicationFormat1Choice frmt) {
		this.frqcy = frqcy;
		this.comMtd = comMtd;
		this.dlvryAdr = dlvryAdr;
		this.frmt = frmt;
	}
	
	public StatementFrequencyAndForm1() {
		
	}

	/**
	 * Each accepted child is stored in its field and also returned, so the parser fills the object
	 * the field points to. A foreign namespace, an unknown name or a name the parser refuses at
	 * its position yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Frqcy".equals(localName) && parser.allowChild(0)) {
				return this.frqcy = new Frequency7Code();
			} else if ("ComMtd".equals(localName) && parser.allowChild(1)) {
				return this.comMtd = new CommunicationMethod2Choice();
			} else if ("DlvryAdr".equals(localName) && parser.allowChild(2)) {
				return this.dlvryAdr = new Max350Text();
			} else if ("Frmt".equals(localName) && parser.allowChild(3)) {
				return this.frmt = new CommunicationFormat1Choice();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 3 is the position of Frmt, the last of the four children.
		parser.checkLastMandatory(3);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Frqcy", this.frqcy);
		ps.printElement(null, "ComMtd", this.comMtd);
		ps.printElement(null, "DlvryAdr", this.dlvryAdr);
		ps.printElement(null, "Frmt", this.frmt);
	}
}
