/*
 * Records a case assignment: an identifier, the assigner and the assignee (both Party12Choice) and
 * a creation timestamp. All four fields are set only by the constructor or by parsing; none has a
 * setter. createChild creates each one when its element name arrives, using indexes 0 to 3 in the
 * same order printValue writes them.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CaseAssignment3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text id;
	public Max35Text getId() {
		return id;
	}
	

	private Party12Choice assgnr;
	public Party12Choice getAssgnr() {
		return assgnr;
	}
	

	private Party12Choice assgne;
	public Party12Choice getAssgne() {
		return assgne;
	}
	

	private ISODateTime creDtTm;
	public ISODateTime getCreDtTm() {
		return creDtTm;
	}
	

	/**
	 * Takes all four children, which matches checkLastMandatory(3) in endElement.
	 */
	public CaseAssignment3(Max35Text id, Party12Choice assgnr, Party12Choice assgne, ISODateTime creDtTm) {
		this.id = id;
		this.assgnr = assgnr;
		this.assgne = assgne;
		this.creDtTm = creDtTm;
	}

	public CaseAssignment3() {
	}
	

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				id = new Max35Text();
				return id;
			}
			
			if ("Assgnr".equals(localName) && parser.allowChild(1)) {
				assgnr = new Party12Choice();
				return assgnr;
			}
			
			// Assgnr and Assgne share the Party12Choice type and differ only by element name and
			// index, 1 and 2.
			if ("Assgne".equals(localName) && parser.allowChild(2)) {
				assgne = new Party12Choice();
				return assgne;
			}
			
			if ("CreDtTm".equals(localName) && parser.allowChild(3)) {
				creDtTm = new ISODateTime();
				return creDtTm;
			}
		}
		return null;
	}		
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 3, the index of CreDtTm, the last child; this lines up with the constructor
		// requiring all four.
		parser.checkLastMandatory(3);
	}		

	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Assgnr", assgnr);
		ps.printElement(null, "Assgne", assgne);
		ps.printElement(null, "CreDtTm", creDtTm);
	}	

}
