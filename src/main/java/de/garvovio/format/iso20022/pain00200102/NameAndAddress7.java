/*
 * Name-and-postal-address element with two children, Nm then PstlAdr. They are filled either by
 * the two-argument constructor or by createChild during parsing, and printed in that order.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress7 extends EbicsRootElement {
	private static final long serialVersionUID = 1L;
	
	private Max70Text nm;
	private PostalAddress1 pstlAdr;
	
	@Override
	public String name() { return "NameAndAddress7"; }

	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) { 
	}

	/**
	 * There are no setters, so after construction the fields change only through createChild.
	 */
	public Max70Text getNm() { return nm; }
	public PostalAddress1 getPstlAdr() { return pstlAdr; }
	
	public NameAndAddress7(Max70Text nm, PostalAddress1 pstlAdr) {
		this.nm = nm;
		this.pstlAdr = pstlAdr;
	}	
	public NameAndAddress7() {}

	/**
	 * Returns null for a foreign namespace, a name not listed or a position allowChild refuses.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) &&  parser.allowChild(0)) return nm = new Max70Text();
			if ("PstlAdr".equals(localName) &&  parser.allowChild(1)) return pstlAdr = new PostalAddress1();
		}
		return null;
	}

	/**
	 * Passes 1, the index createChild gives PstlAdr, the last of the two children.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);		
	}
	
}
