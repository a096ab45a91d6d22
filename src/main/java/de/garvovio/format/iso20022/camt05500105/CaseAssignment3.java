/*
 * Records a case assignment: its Id, the assigning and assigned parties, and a creation timestamp.
 * All four are filled either by the constructor or by createChild while parsing, and printValue
 * writes them in the same order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CaseAssignment3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	private Party12Choice assgnr;
	private Party12Choice assgne;
	private ISODateTime creDtTm;
	/**
	 * No setters exist, so after construction the four fields change only when createChild assigns
	 * a freshly created child.
	 */
	public Max35Text getId() {
		return id;
	}
	public Party12Choice getAssgnr() {
		return assgnr;
	}
	public Party12Choice getAssgne() {
		return assgne;
	}
	public ISODateTime getCreDtTm() {
		return creDtTm;
	}
	public CaseAssignment3(Max35Text id, Party12Choice assgnr, Party12Choice assgne, ISODateTime creDtTm){
		this.id = id;
		this.assgnr = assgnr;
		this.assgne = assgne;
		this.creDtTm = creDtTm;
	}
	public CaseAssignment3(){
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Id".equals(localName) && parser.allowChild(0)) return this.id = new Max35Text();
			// Assgnr and Assgne share the type Party12Choice and differ only by local name and
			// position, 1 versus 2.
			if("Assgnr".equals(localName) && parser.allowChild(1)) return this.assgnr = new Party12Choice();
			if("Assgne".equals(localName) && parser.allowChild(2)) return this.assgne = new Party12Choice();
			if("CreDtTm".equals(localName) && parser.allowChild(3)) return this.creDtTm = new ISODateTime();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 3 is CreDtTm, the last of the four children, all of which the constructor takes.
		parser.checkLastMandatory(3);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Assgnr", this.assgnr);
		ps.printElement(null, "Assgne", this.assgne);
		ps.printElement(null, "CreDtTm", this.creDtTm);
	}
}
