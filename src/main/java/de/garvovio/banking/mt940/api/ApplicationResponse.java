/*
 * Maps an XML ApplicationResponse element of the bxd.fi namespace onto element objects for the
 * parser. createChild hands the parser the field that should receive each child element, and
 * unknown children get null. Each FileDescriptors child adds a new FileDescriptor to a list, and a
 * Signature child from the XML signature namespace is absorbed by a catch-all element. After
 * parsing, parseContent decodes the Content element and parses it again as one of several camt.053
 * document versions or a nested ApplicationResponse.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05300102.Document;
import de.garvovio.format.iso20022.camt05300108.ISODateTime;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ApplicationResponse extends EbicsElement {
	public static final String URI = "http://bxd.fi/xmldata/";
	public static final String NAME = "ApplicationResponse";

	private final SimpleStringElement customerId = new SimpleStringElement(null);
	private final ISODateTime timestamp = new ISODateTime();
	private final SimpleStringElement responseCode = new SimpleStringElement();
	private final SimpleStringElement responseText = new SimpleStringElement();
	private final SimpleStringElement executionSerial = new SimpleStringElement();
	private final SimpleStringElement encrypted = new SimpleStringElement();
	private final SimpleStringElement compressed = new SimpleStringElement();
	private final List<FileDescriptor> fileDescriptors = new ArrayList<FileDescriptor>();
	private final SimpleStringElement fileType = new SimpleStringElement();
	private final Base64Element content = new Base64Element();
	private final Signature signature = new Signature();

	@Override
	public String name() {
		return NAME;
	}

	@Override
	public String namespace() {
		return URI;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only children in the parent element's namespace are matched by name. The one foreign
		// namespace accepted is the XML signature namespace.
		if (parser.isParentUri(uri)) {
			if ("CustomerId".equals(localName))
				return customerId;
			else if ("Timestamp".equals(localName))
				return timestamp;
			else if ("ResponseCode".equals(localName))
				return responseCode;
			else if ("ResponseText".equals(localName))
				return responseText;
			else if ("ExecutionSerial".equals(localName))
				return executionSerial;
			else if ("Encrypted".equals(localName))
				return encrypted;
			else if ("Compressed".equals(localName))
				return compressed;
			else if ("FileDescriptors".equals(localName)) {
				// A fresh descriptor is made for each FileDescriptors element, so repeated
				// elements each keep their own fields, in document order.
				FileDescriptor fileDescriptor = new FileDescriptor();
				fileDescriptors.add(fileDescriptor);
				return fileDescriptor;
			} else if ("FileType".equals(localName))
				return fileType;
			else if ("Content".equals(localName))
				return content;
		} else if ("http://www.w3.org/2000/09/xmldsig#".equals(uri))
			if ("Signature".equals(localName))
				return signature;
		return null;
	}

	/**
	 * Parses the bytes held by the Content element, so the response must already have been parsed.
	 * The root choice parser picks the document class from the root element's namespace and name.
	 */
	public EbicsElement parseContent() throws IOException, SAXException {
		RootChoiceParser p = new RootChoiceParser();
		p.addPossibleRoot(Document.class);
		// The camt.053.001.02 document is also accepted under two extra namespace URIs, and both
		// are read into the same Document class.
		p.addPossibleRoot("ISO:camt.053.001.02:APC:STUZZA:payments:004", "Document", Document.class);
		p.addPossibleRoot("ISO:camt.053.001.02:APC:STUZZA:payments:003", "Document", Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05300104.Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05300108.Document.class);
		// Listing ApplicationResponse itself lets the content be a wrapped ApplicationResponse.
		p.addPossibleRoot(ApplicationResponse.class);
		return EbicsHandler.parse(new ByteArrayInputStream(content.getValue()), p);
	}

	/**
	 * Collects the fields of one file descriptor entry.
	 */
	private static class FileDescriptor extends EbicsElement {
		private final SimpleStringElement fileReference = new SimpleStringElement();
		private final SimpleStringElement targetId = new SimpleStringElement();
		private final SimpleStringElement serviceId = new SimpleStringElement();
		private final SimpleStringElement serviceIdOwnerName = new SimpleStringElement();
		private final SimpleStringElement fileType = new SimpleStringElement();
		private final ISODateTime fileTimestamp = new ISODateTime();
		private final SimpleStringElement status = new SimpleStringElement();

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) {
			// Returning this for a nested FileDescriptor element lets the fields inside it land in
			// the same object as those directly below FileDescriptors.
			if (parser.isParentUri(uri))
				if ("FileDescriptor".equals(localName))
					return this;
				else if ("FileReference".equals(localName))
					return fileReference;
				else if ("TargetId".equals(localName))
					return targetId;
				else if ("ServiceId".equals(localName))
					return serviceId;
				else if ("ServiceIdOwnerName".equals(localName))
					return serviceIdOwnerName;
				else if ("FileType".equals(localName))
					return fileType;
				else if ("FileTimestamp".equals(localName))
					return fileTimestamp;
				else if ("Status".equals(localName))
					return status;
			return null;
		}
	}

	/**
	 * Absorbs an XML signature without modelling it. Any child other than the three value elements
	 * returns this, so the whole subtree nests into this one object, and all attributes are
	 * ignored.
	 */
	private static class Signature extends EbicsElement {
		private final SimpleStringElement simpleStringElement = new SimpleStringElement();

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) {
			// DigestValue, SignatureValue and X509Certificate all share one text element, and they
			// are matched by local name in any namespace.
			if ("DigestValue".equals(localName))
				return simpleStringElement;
			else if ("SignatureValue".equals(localName))
				return simpleStringElement;
			else if ("X509Certificate".equals(localName))
				return simpleStringElement;
			return this;
		}

		@Override
		protected void setAttributes(EbicsAttributes attributes) {
			attributes.ignoreAll();
		}
	}
}
