/*
 * Models a reference to a document through a type and a number. Each is created by name during
 * parsing and printed type first, number second.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation1 extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	@Override
	public String name() {
		return "ReferredDocumentInformation1";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream s) {}
	
	private ReferredDocumentType1 rfrdDocTp;
	private Max35Text rfrdDocNb;

	public ReferredDocumentType1 getRfrdDocTp() {
		return rfrdDocTp;
	}

	public void setRfrdDocTp(ReferredDocumentType1 newRfrdDocTp) {
		this.rfrdDocTp = newRfrdDocTp;
	}

	public Max35Text getRfrdDocNb() {
		return rfrdDocNb;
	}

	public void setRfrdDocNb(Max35Text newRfrdDocNb) {
		this.rfrdDocNb = newRfrdDocNb;
	}

	/**
	 * RfrdDocTp takes index 0 and RfrdDocNb takes index 1, the order printValue uses. This class
	 * has no constructor with arguments and no endElement override, so nothing in it demands
	 * either field.
	 */
	@Override
	protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
		if(p.isParentUri(uri)) {
			if("RfrdDocTp".equals(localName) && p.allowChild(0)) {
				return rfrdDocTp = new ReferredDocumentType1();
			}
			if("RfrdDocNb".equals(localName) && p.allowChild(-1, 1)) {
				return rfrdDocNb = new Max35Text();
			}
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream s) {
		s.printElement(null, "RfrdDocTp", rfrdDocTp);
		s.printElement(null, "RfrdDocNb", rfrdDocNb);
	}
}
