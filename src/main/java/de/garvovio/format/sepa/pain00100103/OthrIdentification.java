/*
 * Wraps a single mandatory Id whose text must be the one code OthrIdentificationCode accepts. The
 * parser fills it through createChild, endElement checks it at the close tag, and printValue
 * writes it back as Id.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OthrIdentification extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/*1:1*/private OthrIdentificationCode id;
	
	public OthrIdentificationCode getId() {
		return id;
	}
		
	/**
	 * Id has no setter, so this constructor or parsing is the only way to fill it.
	 */
	public OthrIdentification(OthrIdentificationCode id){
		this.id = id;
	}

	public OthrIdentification(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Id".equals(localName) && parser.allowChild(0)){
				return id = new OthrIdentificationCode();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of Id, the only and mandatory child.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
