/*
 * Turns a ConXML container into a CCCTicket, checking each embedded payment Document against the
 * HashValue that precedes it. getMessage writes the stream into an OutputSAXParser from the inner
 * CCCSP handler, with this object placed before CCCSP as the next handler. CCCSP follows the
 * container paths and stores each HashValue in the single-ticket generator sub. It hands every
 * Document subtree to sub and collects the resulting single tickets and salary flag. The digest
 * hooks here start a digest at a Document in a registered namespace when a hash is present, and
 * compare it at its end. The dk flags decide which container and payment schemas are offered for
 * validation.
 */
package de.garvovio.format.ticket;

import de.garvovio.ebics.schema.SignatureContentHandler;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.HexTool;
import de.garvovio.util.xml.OutputSAXParser;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads ConXML-containers from {@link InputStream}s and
 * generates a {@link CCCTicket}.
 */
public class CCCDisplayMessageGenerator extends SignatureContentHandler
									 implements DisplayMessageGenerator {
	
	/**
	 * Namespace URIs of the payment Document elements that isDocumentUri accepts. The CCCSP static
	 * initializer fills this set, and every constructor path creates or receives a CCCSP before
	 * use.
	 */
	protected static final HashSet<String> DOCUMENT_URIS = new HashSet<String>();
	private final CCCSP handler;
	/**
	 * When false, endDigest still computes and finishes the digest but skips the comparison with
	 * the given hash.
	 */
	private boolean checkDigest = true;

	public CCCDisplayMessageGenerator() {
		this(new CCCSP());
	}

	protected CCCDisplayMessageGenerator(CCCSP handler) {
		super();
		this.handler = handler;
		super.setNextHandler(handler);
	}
	
	public String getDocumentNamespace() {
		return handler.documentNamespace;
	}

	public boolean isCheckDigest() {
		return checkDigest;
	}

	public void setCheckDigest(boolean checkDigest) {
		this.checkDigest = checkDigest;
	}

	/**
	 * True only when sub's level is exactly 3. setDk37 writes 3 for true and 0 for false, so any
	 * other level set directly on sub reads as false here.
	 */
	public boolean isDk37() {
		return handler.sub.getDk37() == 3;
	}
	public void setDk37(boolean dk37) {
		handler.sub.setDk37(dk37 ? 3 : 0);
	}

	public boolean isDk39() {
		return handler.sub.getDk39() == 3;
	}
	public void setDk39(boolean dk39) {
		handler.sub.setDk39(dk39 ? 3 : 0);
	}

	/**
	 * Unlike the other flags, dk36 lives on CCCSP. getNamespaceSchemaLocations switches sub's dk31
	 * on whenever dk36 is set.
	 */
	public boolean isDk36() {
		return handler.dk36;
	}

	public void setDk36(boolean dk36) {
		handler.dk36 = dk36;
	}

	public boolean isDk31() {
		return handler.sub.isDk31();
	}

	public void setDk31(boolean dk31) {
		handler.sub.setDk31(dk31);
	}

	public boolean isDk30() {
		return handler.sub.isDk30();
	}

	public void setDk30(boolean dk30) {
		handler.sub.setDk30(dk30);
	}

	public boolean isDk27() {
		return handler.sub.isDk27();
	}

	public void setDk27(boolean dk27) {
		handler.sub.setDk27(dk27);
	}

	public boolean isDk25() {
		return handler.sub.isDk25();
	}

	public void setDk25(boolean dk25) {
		handler.sub.setDk25(dk25);
	}

	public boolean isDk24() {
		return handler.sub.isDk24();
	}

	public void setDk24(boolean dk24) {
		handler.sub.setDk24(dk24);
	}

	/**
	 * Enables or disables all supported schema versions at once.
	 */
	public void setValidateScheme(boolean validateScheme) {
		setDk24(validateScheme);
		setDk25(validateScheme);
		setDk27(validateScheme);
		setDk30(validateScheme);
		setDk31(validateScheme);
		setDk36(validateScheme);
		setDk37(validateScheme);
		setDk39(validateScheme);
	}

	@Override
	protected boolean startDigest(String namespaceURI, String localName,
			String qName, Attributes atts) {

		// A digest starts only if a HashValue was already read for the current message, the
		// element is named Document, and its namespace is registered. A HashValue must therefore
		// precede its Document, and a Document without one is never digested or checked.
		return (((HashHolder) handler.sub).getGivenHash() != null)
			&& "Document".equals(localName)
			&& isDocumentUri(namespaceURI);
	}

	protected boolean isDocumentUri(String namespaceURI) {
		return DOCUMENT_URIS.contains(namespaceURI);
	}

	@Override
	protected void endDigest() throws SAXException {
		try {
			// The writer feeding the digest is closed before digest() so all of its content is
			// counted. An IOException is rethrown unchecked.
			w.close();
		} catch (IOException ioe) {
			throw new RuntimeException(ioe);
		}
		// A null writer means that no digest is in progress.
		w = null;
		byte[] digestValue = digest.digest();
		// A mismatch aborts the parse with a SAXException that gives the computed hash first and
		// the given one second, both in hex.
		if (checkDigest && ! Arrays.equals(
					((HashHolder) handler.sub).getGivenHash(), digestValue))
			throw new SAXException("Expected hash " +
					HexTool.toHex(digestValue) + ", found " +
					HexTool.toHex(((HashHolder) handler.sub).getGivenHash()));
	}

	/**
	 * Consumes the input stream and returns an equivalent {@link CCCTicket}.
	 */
	@Override
	public DisplayMessage getMessage(InputStream in) throws Exception {

			// Built with this object as the outer handler, so the digest hooks see the SAX events
			// and pass them on to CCCSP.
			OutputSAXParser op = handler.getOutputSAXParser(this);
			byte[] buffer = new byte[4096];
			int i;
			// Copies the stream in 4096-byte chunks until read returns -1 or 0. The stream is not
			// closed here.
			while ((i = in.read(buffer)) > 0)
				op.write(buffer, 0, i);
			// Closing finishes the parse. The ticket then holds one single ticket per Document,
			// added by endPainDocument.
			op.close();
			return handler.ticket;
	}

	/**
	 * Maps container paths to callbacks, keeping the hash, the ticket, the salary flag and the
	 * namespace of the last Document for one parse.
	 */
	public static class CCCSP extends SmartDefaultHandler {
		boolean dk36 = true;
		public static final Path C15_MSG1, C15_MSG1_HASH, P119_5_DOCUMENT;
		public static final Path C14_MSG1, C14_MSG1_HASH, P119_DOCUMENT;
		public static final Path C13_MSG1, C13_MSG1_HASH, P113_36_DOCUMENT;
		public static final Path C12_MSG1, C12_MSG1_HASH, P113_DOCUMENT;
		public static final Path C32_MSG1, C32_MSG1_HASH, P133_DOCUMENT;
		public static final Path C22_MSG1, C22_MSG1_HASH, P123_DOCUMENT;
		public static final Path C2_MSG1, C2_MSG1_HASH, P122_DOCUMENT;
		static {
			// Each block takes the Document path two parents above a pain payment-information
			// path, registers its URI, and re-roots it under the container's MsgPain001. HashValue
			// is a child of that same MsgPain001.
			Path p119Document = CCTDisplayMessageGenerator.P119_PMT_INF
							.getParent().getParent()/*Document*/;
			DOCUMENT_URIS.add(p119Document.getUri());

			Path conxml = new Path(null,
					"urn:conxml:xsd:container.nnn.001.GBIC5", "conxml");
			C15_MSG1 = new Path(conxml, "MsgPain001");
			C15_MSG1_HASH = new Path(C15_MSG1, "HashValue");
			P119_5_DOCUMENT = p119Document.prefixPath(C15_MSG1);
			
			// Computed again for the GBIC4 container. DOCUMENT_URIS is a set, so the repeated URI
			// is kept once.
			p119Document = CCTDisplayMessageGenerator.P119_PMT_INF
							.getParent().getParent()/*Document*/;
			DOCUMENT_URIS.add(p119Document.getUri());

			conxml = new Path(null,
					"urn:conxml:xsd:container.nnn.001.GBIC4", "conxml");
			C14_MSG1 = new Path(conxml, "MsgPain001");
			C14_MSG1_HASH = new Path(C14_MSG1, "HashValue");
			P119_DOCUMENT = p119Document.prefixPath(C14_MSG1);

			Path p113Document = CCTDisplayMessageGenerator.P113_PMT_INF
							.getParent().getParent();
			DOCUMENT_URIS.add(p113Document.getUri());

			conxml = new Path(null,
					"urn:conxml:xsd:container.nnn.001.03", "conxml");
			C13_MSG1 = new Path(conxml, "MsgPain001");
			C13_MSG1_HASH = new Path(C13_MSG1, "HashValue");
			P113_36_DOCUMENT = p113Document.prefixPath(C13_MSG1);
			p113Document = CCTDisplayMessageGenerator.P113_PMT_INF
							.getParent().getParent();
			DOCUMENT_URIS.add(p113Document.getUri());

			conxml = new Path(null,
					"urn:conxml:xsd:container.nnn.001.02", "conxml");
			C12_MSG1 = new Path(conxml, "MsgPain001");
			C12_MSG1_HASH = new Path(C12_MSG1, "HashValue");
			P113_DOCUMENT = p113Document.prefixPath(C12_MSG1);

			Path p133Document = CCTDisplayMessageGenerator.P133_PMT_INF
					.getParent().getParent();
			DOCUMENT_URIS.add(p133Document.getUri());
			
			conxml = new Path(null,
					"urn:conxml:xsd:container.nnn.003.02", "conxml");
			C32_MSG1 = new Path(conxml, "MsgPain001");
			C32_MSG1_HASH = new Path(C32_MSG1, "HashValue");
			P133_DOCUMENT = p133Document.prefixPath(C32_MSG1);

			Path p123Document = CCTDisplayMessageGenerator.P123_PMT_INF
					.getParent().getParent();
			DOCUMENT_URIS.add(p123Document.getUri());
			
			conxml = new Path(null,
					"urn:conxml:xsd:container.nnn.002.02", "conxml");
			C22_MSG1 = new Path(conxml, "MsgPain001");
			C22_MSG1_HASH = new Path(C22_MSG1, "HashValue");
			P123_DOCUMENT = p123Document.prefixPath(C22_MSG1);

			Path p122Document = CCTDisplayMessageGenerator.P122_PMT_INF
					.getParent().getParent();
			DOCUMENT_URIS.add(p122Document.getUri());
			
			conxml = new Path(null,
					"urn:conxml:xsd:container.nnn.002", "conxml");
			C2_MSG1 = new Path(conxml, "MsgPain001");
			C2_MSG1_HASH = new Path(C2_MSG1, "HashValue");
			P122_DOCUMENT = p122Document.prefixPath(C2_MSG1);
		}
		/**
		 * The generator that receives each Document subtree and the given hash. The outer class
		 * reads and sets its flags.
		 */
		protected final CCTDisplayMessageGenerator sub;
		/**
		 * Null until the first startDocument, which replaces it with a fresh ticket for every
		 * parse.
		 */
		private CCCTicket ticket;
		private boolean salary;
		private String documentNamespace;
		private CCCSP() {
			this(new CCCSingleTicketGenerator());
		}
		protected CCCSP(CCTDisplayMessageGenerator sub) {
			this.sub = sub;
			sub.setDk23(false);
		}

		@Override
		protected String getNamespaceSchemaLocations() {
			// Setting dk31 first makes sub list its own dk31 schemas and makes the 001.02
			// container entry below apply as well.
			if (dk36)
				sub.setDk31(true);
			String s = sub.getNamespaceSchemaLocations();
			// When sub offers no locations, no container locations are added either.
			if (s == null)
				return null;

			// Example: with only dk24 enabled, the result holds sub's entries plus
			// container.nnn.002 mapped to its classpath XSD.
			StringBuilder sb = new StringBuilder(s);
			if (sub.getDk39() != 0)
				appendNamespaceSchemaLocation(sb,
						"urn:conxml:xsd:container.nnn.001.GBIC5",
						"/de/garvovio/format/dk39/container.nnn.001.GBIC5.ccc.xsd");
			if (sub.getDk37() != 0)
				appendNamespaceSchemaLocation(sb,
						"urn:conxml:xsd:container.nnn.001.GBIC4",
						"/de/garvovio/format/ticket/container.nnn.001.GBIC4.ccc.xsd");
			if (dk36)
				appendNamespaceSchemaLocation(sb,
						"urn:conxml:xsd:container.nnn.001.03",
						"/de/garvovio/format/ticket/container.nnn.001.03.ccc.xsd");
			if (sub.isDk30() || sub.isDk31())
				appendNamespaceSchemaLocation(sb,
						"urn:conxml:xsd:container.nnn.001.02",
						"/de/garvovio/format/ticket/container.nnn.001.02.ccc.xsd");
			if (sub.isDk27())
				appendNamespaceSchemaLocation(sb,
						"urn:conxml:xsd:container.nnn.003.02",
						"/de/garvovio/format/ticket/container.nnn.003.02.ccc.xsd");
			if (sub.isDk25())
				appendNamespaceSchemaLocation(sb,
						"urn:conxml:xsd:container.nnn.002.02",
						"/de/garvovio/format/ticket/container.nnn.002.02.ccc.xsd");
			if (sub.isDk24())
				appendNamespaceSchemaLocation(sb,
						"urn:conxml:xsd:container.nnn.002",
						"/de/garvovio/format/ticket/container.nnn.002.ccc.xsd");
			return finishNamespaceSchemaLocations(sb);
		}
		
		/**
		 * Initialize parser.
		 * @throws SAXException on general errors.
		 */
		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			// Fresh state per parse, so one stream's documents and salary flag never mix with
			// another's.
			ticket = new CCCTicket();
			salary = false;
		}

		@Callback({"C12_MSG1_HASH", "C13_MSG1_HASH", "C14_MSG1_HASH",
				"C15_MSG1_HASH", "C32_MSG1_HASH", "C22_MSG1_HASH", "C2_MSG1_HASH"})
		public void setGivenHash() throws SAXParseException {
			// Hands the HashValue text to the inherited overload, targeting sub. startDigest,
			// endDigest and mkTicket later read it back through sub.
			setGivenHash(((HashHolder) sub), getString(), locator);
		}

		@Callback({"P113_DOCUMENT", "P113_36_DOCUMENT", "P119_DOCUMENT",
				"P119_5_DOCUMENT", "P133_DOCUMENT", "P123_DOCUMENT", "P122_DOCUMENT"})
		public SmartDefaultHandler startPainDocument(Attributes atts) {
			// Records the namespace of the matched Document for getDocumentNamespace. Returning
			// sub lets it handle the Document's content.
			documentNamespace = getPath().getUri();
			return sub;
		}

		@Callback({"P113_DOCUMENT", "P113_36_DOCUMENT", "P119_DOCUMENT",
				"P119_5_DOCUMENT", "P133_DOCUMENT", "P123_DOCUMENT", "P122_DOCUMENT"})
		public void endPainDocument() {
			// The cast holds because CCCSingleTicketGenerator's mkTicket builds a CCCSingleTicket.
			// A sub producing another ticket type fails here with a ClassCastException.
			ticket.getSingleTickets().add(
					(CCCSingleTicket) sub.getMessage());
			// Accumulated with OR, so one salary document marks the whole container.
			salary |= sub.containsSalary();
		}

		/**
		 * Clearing the hash at the end of each MsgPain001 stops it from applying to a later
		 * message that has no HashValue of its own.
		 */
		@Callback({"C12_MSG1", "C13_MSG1", "C14_MSG1", "C15_MSG1", "C32_MSG1", 
			"C22_MSG1", "C2_MSG1"})
		public void endMsg001() {
			((HashHolder) sub).setGivenHash(null);
		}
	}

	/**
	 * Used internally to parse the SEPA payload.
	 */	
	public static class CCCSingleTicketGenerator extends CCTDisplayMessageGenerator
		implements HashHolder {

		/**
		 * HashValue bytes of the current message, or null when none was read.
		 */
		byte[] givenHash;

		@Override
		protected CCTTicket mkTicket() {
			// The ticket keeps the array present at creation. The later reset to null in endMsg001
			// does not remove it from that ticket.
			return new CCCSingleTicket(givenHash);
		}

		@Override
		public byte[] getGivenHash() {
			return givenHash;
		}

		@Override
		public void setGivenHash(byte[] givenHash) {
			this.givenHash = givenHash;
		}
	}

	/**
	 * The same ticket that getMessage(InputStream) returns, or null before any parse has started.
	 */
	public CCCTicket getMessage() {
		return handler.ticket;
	}

	/**
	 * Indicates if the last parse contained salary information.
	 */
	public boolean containsSalary() {
		// Reset to false at the start of each parse.
		return handler.salary;
	}

	public OutputSAXParser getOutputSAXParser() throws IOException, SAXException {
		// Lets callers push bytes themselves instead of using getMessage(InputStream), then read
		// the result with getMessage().
		return handler.getOutputSAXParser(this);
	}
}
