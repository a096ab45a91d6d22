/*
 * Holds a case's Id, its Cretr party and an optional ReopCaseIndctn flag. They are set either by
 * the two-argument constructor or by parsing, and printed back in that order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Case3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	private Party12Choice cretr;
	private YesNoIndicator reopCaseIndctn;
	public Max35Text getId() {
		return id;
	}
	public Party12Choice getCretr() {
		return cretr;
	}
	public YesNoIndicator getReopCaseIndctn() {
		return reopCaseIndctn;
	}
	public void setReopCaseIndctn(YesNoIndicator reopCaseIndctn) {
		this.reopCaseIndctn = reopCaseIndctn;
	}
	/**
	 * Id and Cretr have no setters, so outside of parsing this constructor is the only place to
	 * give them.
	 */
	public Case3(Max35Text id, Party12Choice cretr){
		this.id = id;
		this.cretr = cretr;
	}
	public Case3(){
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			// Each child name maps to its position (Id 0, Cretr 1, ReopCaseIndctn 2); names from
			// other namespaces return null.
			if("Id".equals(localName) && parser.allowChild(0)) return this.id = new Max35Text();
			if("Cretr".equals(localName) && parser.allowChild(1)) return this.cretr = new Party12Choice();
			if("ReopCaseIndctn".equals(localName) && parser.allowChild(2)) return this.reopCaseIndctn = new YesNoIndicator();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is Cretr's position, the last of the children the constructor demands;
		// ReopCaseIndctn at index 2 lies beyond it.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Cretr", this.cretr);
		ps.printElement(null, "ReopCaseIndctn", this.reopCaseIndctn);
	}
}
