/*
 * One container message entry holding a HashSHA256 value, a HashAlgorithm and a pain.001.001.03
 * Document. createChild ties these to positions 0, 1 and 2, and printValue writes them back in
 * that order.
 */
package de.garvovio.format.sepa.containernnn00102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.pain00100103.Document;

import org.xml.sax.SAXException;

public class MsgPain001 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private HashSHA256 hashValue;
	private HashAlgorithm hashAlgorithm;
	private Document document;
	
	public HashSHA256 getHashValue() {
		return hashValue;
	}

	public void setHashValue(HashSHA256 hashValue) {
		this.hashValue = hashValue;
	}

	public HashAlgorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	public void setHashAlgorithm(HashAlgorithm hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}

	public Document getDocument() {
		return document;
	}

	public MsgPain001(Document document) {
		this.document = document;
	}

	@SuppressWarnings("unused")
	public MsgPain001() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("HashValue".equals(localName) && parser.allowChild(0)) {
				return hashValue = new HashSHA256();
			}
			if ("HashAlgorithm".equals(localName) && parser.allowChild(-1,1)) {
				return hashAlgorithm = new HashAlgorithm();
			}
		}
		// Document belongs to another schema, so it is matched by its own namespace rather than
		// the parent's, and printValue writes it under that namespace too; a Document in any other
		// namespace returns null and is not taken as a child.
		if ("urn:iso:std:iso:20022:tech:xsd:pain.001.001.03".equals(uri)
				&& "Document".equals(localName) && parser.allowChild(-1,2)) {
			return document = new Document();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "HashValue", hashValue);
		ps.printElement(null, "HashAlgorithm", hashAlgorithm);
		ps.printElement("urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document", document);
	}

}
