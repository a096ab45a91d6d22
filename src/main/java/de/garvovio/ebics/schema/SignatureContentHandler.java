/*
 * Passes every SAX event on to an optional next handler and, for each element that startDigest
 * selects, writes a canonical XML text of it into a UTF-8 writer whose bytes feed a MessageDigest.
 * The first element seen fixes the algorithm: SHA-1 when its namespace is the H002 namespace,
 * SHA-256 otherwise. authLevel holds the depth where the selected element opened; while it is
 * non-negative, start tags with sorted namespace declarations and sorted attributes, end tags and
 * escaped text are written. When the depth falls back to that level, endDigest is called.
 * Processing instructions and skipped entities abort the parse.
 */
package de.garvovio.ebics.schema;

import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.io.NullOutputStream;
import de.garvovio.util.HexTool;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base class that writes a canonicalized form of the selected elements into a message digest
 * 
 * 
 */
public abstract class SignatureContentHandler extends DefaultHandler {
	/**
	 * Each callback forwards here first, so the digesting never changes what the next handler
	 * receives.
	 */
	private ContentHandler nextHandler = null;
	protected OutputStreamWriter w = null;
	protected OutputStream out = new NullOutputStream();
	protected MessageDigest digest = null;
	/**
	 * elementLevel counts open elements; authLevel is -1 outside a selected element.
	 */
	private int elementLevel;
	private int authLevel = -1;
	/**
	 * One stack of URIs per prefix, whose last entry is the binding in scope; endPrefixMapping
	 * pops it.
	 */
	private final Map<String, LinkedList<String>> prefixMappings = new HashMap<>();
	/**
	 * Declarations to put on the next written start tag, cleared once written.
	 */
	private final List<NamespaceDecl> pendingMappings = new ArrayList<>();
	/**
	 * A carriage return seen but not yet written, kept across characters calls so that CR LF can
	 * become a single LF.
	 */
	private boolean pendingCR;

	protected SignatureContentHandler() {}

	public void setNextHandler(ContentHandler ch) {
		nextHandler = ch;
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		if (nextHandler != null)
			nextHandler.setDocumentLocator(locator);
	}

	@Override
	public void startDocument() throws SAXException {
		if (nextHandler != null)
			nextHandler.startDocument();
		pendingCR = false;
	}

	@Override
	public void endDocument() throws SAXException {
		if (nextHandler != null)
			nextHandler.endDocument();
		try {
			if (w != null)
				w.close();
		} catch (IOException ioe) {
			throw new SAXException(ioe);
		}
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		if (nextHandler != null)
			nextHandler.startPrefixMapping(prefix, uri);
		String lastURI;
		LinkedList<String> presentMappings = prefixMappings.get(prefix);
		if (presentMappings != null && !presentMappings.isEmpty())
			lastURI = presentMappings.getLast();
		else {
			// An unmapped empty prefix counts as bound to "", so a top-level xmlns="" is not
			// emitted; any other unmapped prefix compares to null, so every URI counts as new.
			lastURI = prefix.length() == 0 ? "" : null;
			if (presentMappings == null) {
				presentMappings = new LinkedList<>();
				prefixMappings.put(prefix, presentMappings);
			}
		}
		// Recorded only inside a selected element and only when the binding changes; redeclaring a
		// prefix to its current URI writes nothing.
		if (!uri.equals(lastURI) && authLevel >= 0)
			pendingMappings.add(new NamespaceDecl(prefix, uri));
		presentMappings.add(uri);
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
		if (nextHandler != null)
			nextHandler.endPrefixMapping(prefix);
		prefixMappings.get(prefix).removeLast();
	}

	private final List<MyAttribute> myAtts = new ArrayList<>();

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if (nextHandler != null)
			nextHandler.startElement(namespaceURI, localName, qName, atts);
		// Created once, so later elements never switch the algorithm.
		if (digest == null) {
			try {
				if (namespaceURI.equals(ProtocolVersion.H002.getNamespace()))
					digest = MessageDigest.getInstance("SHA-1");
				else
					digest = MessageDigest.getInstance("SHA-256");
			} catch (GeneralSecurityException gse) {
				throw new RuntimeException("Weird security setup", gse);
			}
		}
		// A selection cannot start while another is open, so nested matches are digested only as
		// part of the outer element.
		if (authLevel < 0 && startDigest(namespaceURI, localName, qName, atts)) {
			// The writer of an earlier selected element is kept, so the digest runs on over them all.
			if (w == null) {
				try {
					// The bytes passing through DigestOutputStream, UTF-8 encoded, are digested
					// and go on to out (discarded unless main names an output file).
					DigestOutputStream dos = new DigestOutputStream(out, digest);
					w = new OutputStreamWriter(dos, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException("Should never happen", e);
				}
			}
			// Set before elementLevel++, so it equals the depth endElement returns to. For
			// example, an element opened at depth 1 makes elementLevel 2; its endElement lowers it
			// to 1, which matches and ends the selection.
			authLevel = elementLevel;
			// Initialize all the defined prefixes
			for (Iterator<Map.Entry<String, LinkedList<String>>> i = prefixMappings.entrySet().iterator(); i
					.hasNext();) {
				Map.Entry<String, LinkedList<String>> entry = i.next();
				LinkedList<String> mappings = entry.getValue();
				if (mappings.isEmpty())
					continue;
				String prefix = entry.getKey();
				String uri = mappings.getLast();
				if (prefix.length() == 0 && uri.length() == 0)
					continue;
				pendingMappings.add(new NamespaceDecl(prefix, uri));
			}
		}
		elementLevel++;
		if (authLevel < 0)
			return;
		try {
			// Write the current element
			w.write('<');
			w.write(qName);
			if (!pendingMappings.isEmpty()) {
				// Write pending namespace declarations
				Collections.sort(pendingMappings);
				for (Iterator<NamespaceDecl> i = pendingMappings.iterator(); i.hasNext();) {
					NamespaceDecl decl = i.next();
					w.write(' ');
					w.write("xmlns");
					if (decl.prefix.length() > 0) {
						w.write(':');
						w.write(decl.prefix);
					}
					w.write("=\"");
					w.write(decl.uri);
					w.write('"');
				}
				pendingMappings.clear();
			}
			if (atts.getLength() > 0) {
				myAtts.clear();
				for (int i = 0; i < atts.getLength(); i++) {
					// The Attributes object is only valid during this callback, so the values are
					// copied before sorting.
					myAtts.add(new MyAttribute(atts.getQName(i), atts.getLocalName(i), atts.getURI(i), atts.getValue(i)));
				}
				// Ordered by namespace URI, then local name; unqualified attributes have URI ""
				// and so come first.
				Collections.sort(myAtts);
				for (int i = 0; i < myAtts.size(); i++) {
					MyAttribute myAtt = myAtts.get(i);
					w.write(' ');
					w.write(myAtt.qName);
					w.write("=\"");
					writeAttribute(myAtt.value);
					w.write('"');
				}
			}
			w.write('>');
		} catch (IOException ioe) {
			throw new SAXException(ioe);
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if (nextHandler != null)
			nextHandler.endElement(namespaceURI, localName, qName);
		if (authLevel >= 0) {
			try {
				w.write("</");
				w.write(qName);
				w.write('>');
			} catch (IOException ioe) {
				throw new SAXException(ioe);
			}
		}
		elementLevel--;
		if (elementLevel == authLevel) {
			authLevel = -1;
			endDigest();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (nextHandler != null)
			nextHandler.characters(ch, start, length);
		if (authLevel < 0)
			return;
		try {
			// length becomes the end index of the slice.
			length += start;
			for (int i = start; i < length; i++) {
				char c = ch[i];
				// Each CR leaves a pending newline. A following LF clears it and is written as
				// part of the run, a following CR writes LF, and any other character writes LF
				// first. For example, "a\r\nb" and "a\rb" both give "a\nb".
				if (c == '\r') {
					if (i > start)
						w.write(ch, start, i - start);
					start = i + 1;
					if (pendingCR)
						w.write(10);
					pendingCR = true;
				}
				else if (c == '\n')
					pendingCR = false;
				else {
					if (pendingCR) {
						w.write(10);
						pendingCR = false;
					}
					// Only &, < and > are escaped in text; quotes pass through unchanged.
					if (c == '&') {
						if (i > start)
							w.write(ch, start, i - start);
						w.write("&amp;");
						start = i + 1;
					}
					else if (c == '<') {
						if (i > start)
							w.write(ch, start, i - start);
						w.write("&lt;");
						start = i + 1;
					}
					else if (c == '>') {
						if (i > start)
							w.write(ch, start, i - start);
						w.write("&gt;");
						start = i + 1;
					}
				}
			}
			if (length > start)
				w.write(ch, start, length - start);
		} catch (IOException ioe) {
			throw new SAXException(ioe);
		}
	}

	/**
	 * Escapes &, < and ", and writes CR, LF and tab as character references so they survive
	 * attribute-value normalization; > is left as is.
	 */
	private void writeAttribute(String s) throws IOException {
		int start = 0, length = s.length();
		for (int i = start; i < length; i++) {
			char c = s.charAt(i);
			if (c == '\r') {
				if (i > start)
					w.write(s, start, i - start);
				w.write("&#xD;");
				start = i + 1;
			}
			else if (c == '&') {
				if (i > start)
					w.write(s, start, i - start);
				w.write("&amp;");
				start = i + 1;
			}
			else if (c == '<') {
				if (i > start)
					w.write(s, start, i - start);
				w.write("&lt;");
				start = i + 1;
			}
			else if (c == '"') {
				if (i > start)
					w.write(s, start, i - start);
				w.write("&quot;");
				start = i + 1;
			}
			else if (c == '\n') {
				if (i > start)
					w.write(s, start, i - start);
				w.write("&#xA;");
				start = i + 1;
			}
			else if (c == '\t') {
				if (i > start)
					w.write(s, start, i - start);
				w.write("&#x9;");
				start = i + 1;
			}
		}
		if (length > start)
			w.write(s, start, length - start);
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		// The next handler is cleared for the call below so the whitespace is not forwarded a
		// second time as character data.
		ContentHandler oldNextHandler = nextHandler;
		if (nextHandler != null) {
			nextHandler.ignorableWhitespace(ch, start, length);
			nextHandler = null;
		}
		characters(ch, start, length);
		nextHandler = oldNextHandler;
	}

	@Override
	public void processingInstruction(String target, String data) throws SAXException {
		throw new SAXException("I am not prepared to be called");
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
		throw new SAXException("I am not prepared to be called");
	}

	/**
	 * Chooses the elements to digest; it is only consulted outside a selected element.
	 */
	protected abstract boolean startDigest(String namespaceURI, String localName, String qName, Attributes atts);

	/**
	 * Hook run each time a selected element closes, after its end tag is written.
	 */
	protected void endDigest() throws SAXException {}

	public MessageDigest digest() {
		return digest;
	}

	private static class MyAttribute implements Comparable<MyAttribute> {
		final String qName;
		final String localName;
		final String URI;
		final String value;

		private MyAttribute(String qName, String localName, String URI, String value) {
			this.qName = qName;
			this.localName = localName;
			this.URI = URI;
			this.value = value;
		}

		@Override
		public int compareTo(MyAttribute c) {
			// Ordering uses only URI and local name; qName and value never affect it.
			int i = URI.compareTo(c.URI);
			if (i != 0)
				return i;
			return localName.compareTo(c.localName);
		}
	}

	public static void main(String[] args) throws Exception {
		// Arguments: args[0] is the XML file, args[1] equal to "signature" picks the SignedInfo
		// handler, and args[2] names a file that receives the canonical bytes.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// External general entities are not loaded while parsing.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		SAXParser parser = factory.newSAXParser();
		EbicsHandler.VALIDATE = true;
		factory.setValidating(true);
		EbicsHandler handler = new EbicsHandler(AnyElement.PARSER);
		SignatureContentHandler signatureHandler;

		if (args.length >= 2 && args[1].equals("signature"))
			signatureHandler = new SignedInfoSignatureContentHandler();
		else
			signatureHandler = new EbicsSignatureContentHandler();
		if (args.length >= 3)
			signatureHandler.out = new FileOutputStream(args[2]);
		handler.setSignatureHandler(signatureHandler);

		try (FileInputStream fis = new FileInputStream(args[0])) {
			InputSource source = new InputSource(fis);
			parser.parse(source, handler);
		}

		// digest() completes and resets the MessageDigest, so this hex value can only be read
		// once.
		System.err.println("Digest is " + HexTool.toHex(signatureHandler.digest().digest()));
	}

}
