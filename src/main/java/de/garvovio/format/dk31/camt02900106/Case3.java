/*
 * Identifies a case by an identifier, its creator and an optional reopen indicator. The
 * constructor takes the identifier and the creator, which have no setters, while the indicator has
 * a setter. createChild fills each field as its element arrives, and printValue writes Id, Cretr
 * and ReopCaseIndctn in the index order 0, 1, 2.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Case3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Has no setter, so it can be set only by the constructor or by parsing; cretr works the same
	 * way.
	 */
	private Max35Text id;
	public Max35Text getId() {
		return id;
	}
	

	private Party12Choice cretr;
	public Party12Choice getCretr() {
		return cretr;
	}
	

	private YesNoIndicator reopCaseIndctn;
	public YesNoIndicator getReopCaseIndctn() {
		return reopCaseIndctn;
	}
	
	public void setReopCaseIndctn(YesNoIndicator reopCaseIndctn) {
		this.reopCaseIndctn = reopCaseIndctn;
	}

	public Case3(Max35Text id, Party12Choice cretr) {
		this.id = id;
		this.cretr = cretr;
	}

	public Case3() {
	}
	

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				id = new Max35Text();
				return id;
			}
			
			if ("Cretr".equals(localName) && parser.allowChild(1)) {
				cretr = new Party12Choice();
				return cretr;
			}
			
			// Index 2 puts ReopCaseIndctn after Cretr, as in printValue.
			if ("ReopCaseIndctn".equals(localName) && parser.allowChild(2)) {
				reopCaseIndctn = new YesNoIndicator();
				return reopCaseIndctn;
			}
		}
		return null;
	}		
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the index of Cretr, the last of the two children the constructor requires;
		// ReopCaseIndctn at index 2 is past it.
		parser.checkLastMandatory(1);
	}		

	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Cretr", cretr);
		ps.printElement(null, "ReopCaseIndctn", reopCaseIndctn);
	}	

}
