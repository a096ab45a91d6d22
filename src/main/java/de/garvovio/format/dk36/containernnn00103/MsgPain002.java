/*
 * Holds one container message: a HashSHA256 value, a HashAlgorithm name and an embedded
 * pain.002.001.03 Document. During parsing, createChild builds and stores each child as its start
 * tag arrives, and endElement runs the parser's mandatory check. printValue writes the three
 * children back in the same order.
 */
package de.garvovio.format.dk36.containernnn00103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.dk33.pain00200103.Document;

import org.xml.sax.SAXException;

@SuppressWarnings("all")

public class MsgPain002 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private HashSHA256 hashValue;

	public HashSHA256 getHashValue() {
		return hashValue;
	}

	public void setHashValue(HashSHA256 hashValue) {
		this.hashValue = hashValue;
	}
	private HashAlgorithm hashAlgorithm;

	public HashAlgorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	public void setHashAlgorithm(HashAlgorithm hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}
	private Document document;

	public Document getDocument() {
		return document;
	}

	/**
	 * Sets only the Document; the hash value and algorithm stay null until their setters are
	 * called.
	 */
	public MsgPain002(Document document) {
		super();
		this.document = document;
	}


	public MsgPain002() {
		super();
	}

	/**
	 * Each match stores the new child in its field before returning it to the parser. Slots 0, 1
	 * and 2 follow the print order, and any other tag yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("HashValue".equals(localName) && parser.allowChild(0)) {
				return hashValue = new HashSHA256();
			}
			if ("HashAlgorithm".equals(localName) && parser.allowChild(-1, 1)) {
				return hashAlgorithm = new HashAlgorithm();
			}
		}
		// Document is tested outside the isParentUri branch because it must carry the
		// pain.002.001.03 namespace, not the container's.
		if ("urn:iso:std:iso:20022:tech:xsd:pain.002.001.03".equals(uri) && "Document".equals(localName) && parser.allowChild(-1, 2)) {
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
		// The hash children are printed without a namespace, while Document is printed under the
		// same URI that createChild requires.
		ps.printElement(null, "HashValue", hashValue);
		ps.printElement(null, "HashAlgorithm", hashAlgorithm);
		ps.printElement("urn:iso:std:iso:20022:tech:xsd:pain.002.001.03", "Document", document);
	}
}
