/*
 * Models the "sepade" container of pain.008.001.01 messages: an optional container id, a creation
 * timestamp and a list of Msg entries. Each Msg holds an optional hash value, an optional hash
 * algorithm and a wrapped Pain00800101Document. Printing writes these in schema order and declares
 * the document namespace inside each Msg. Parsing starts at Parser, which accepts the "sepade"
 * root and hands it to MyParser; MyParser delegates to the ContainerId, TimeStamp and Msg parsers
 * and collects their results in endChild. With a Pain00800101ConListener, each finished Msg goes
 * to endMsg instead of the list, and its document is not kept.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;

import org.xml.sax.SAXException;

public class Pain00800101ConSepade extends EbicsRootElement {
	private static final long serialVersionUID = 1L;
	public static final String URI = "urn:sepade:xsd:pain.008.001.01.con";

	/**
	 * Identifies the container by sender id, id type and timestamp, all kept as plain strings.
	 */
	public static class ContainerId extends EbicsElement {
		private static final long serialVersionUID = 1L;
		private ContainerId() {
		};

		public String getIdType() {
			return idType;
		}

		public String getSenderId() {
			return senderId;
		}

		public String getTimeStamp() {
			return timeStamp;
		}

		public ContainerId(String senderId, String idType, String timeStamp) {
			super();
			this.senderId = senderId;
			this.idType = idType;
			this.timeStamp = timeStamp;
		}

		private String senderId;
		private String idType;
		private String timeStamp;

		@Override
		public void printValue(EbicsPrintStream ps) {
			// Printed in the same order the parser accepts them: SenderId, IdType, TimeStamp.
			ps.printStringElement("SenderId", senderId);
			ps.printStringElement("IdType", idType);
			ps.printStringElement("TimeStamp", timeStamp);
		}

		private static class Parser extends ElementParser {

			private Parser() {
				super(0);
			}

			ContainerId toReturn = new ContainerId();

			@Override
			protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
				// The position passed to allowChild for each child matches the case in endChild
				// that stores its value.
				if (URI.equals(uri))
					if ("SenderId".equals(localName) && allowChild(0))
						return new Min0Max22Text.Parser();
					else if ("IdType".equals(localName) && allowChild(1))
						return new Max4Text.Parser();
					else if ("TimeStamp".equals(localName) && allowChild(2))
						return new TimeStampText.Parser();

				return null;
			}

			@Override
			protected void endChild(EbicsElement element) {
				switch (currentChild) {
					case 0:
						toReturn.senderId = ((Min0Max22Text) element).getValue();
						break;
					case 1:
						toReturn.idType = ((Max4Text) element).getValue();
						break;
					case 2:
						toReturn.timeStamp = ((TimeStampText) element).getValue();
						break;
				}
			}

			@Override
			protected EbicsElement endElement() throws SAXException {
				checkLastMandatory(2);
				return this.toReturn;
			}

		}
	}

	/**
	 * One message of the container; the hash fields may stay null, while the document carries the
	 * payment data.
	 */
	public static class Msg extends EbicsElement {
		private static final long serialVersionUID = 1L;
		private HashSHA256 hashValue;
		private HashAlgorithm hashAlgorithm;
		private Pain00800101Document document;

		public Msg(Pain00800101Document document) {
			super();
			this.document = document;
		}

		private Msg() {
		};

		public HashAlgorithm getHashAlgorithm() {
			return hashAlgorithm;
		}

		public void setHashAlgorithm(HashAlgorithm hashAlgorithm) {
			this.hashAlgorithm = hashAlgorithm;
		}

		public HashSHA256 getHashValue() {
			return hashValue;
		}

		public void setHashValue(HashSHA256 hashValue) {
			this.hashValue = hashValue;
		}

		@Override
		public void printValue(EbicsPrintStream ps) {
			ps.println();
			if (hashValue != null)
				hashValue.printOut("HashValue", ps);
			if (this.hashAlgorithm != null)
				this.hashAlgorithm.printOut("HashAlgorithm", ps);
			// The document's own namespace differs from the container's, so it is declared inside
			// each Msg.
			document.addNamespaceDecls(ps);
			document.printOut("Document", ps);
		}

		public Pain00800101Document getDocument() {
			return document;
		}

		private static class Parser extends ElementParser {
			private final Msg toReturn = new Msg();
			private final Pain00800101Listener listener;

			private Parser(Pain00800101Listener listener) {
				super(0);
				this.listener = listener;
			}

			@Override
			protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
				if(URI.equals(uri)) {
					if ("HashValue".equals(localName) && allowChild(0))
						return new HashSHA256.Parser();
					else if ("HashAlgorithm".equals(localName) && allowChild(-1,1))
						return HashAlgorithm.SHA256.createParser();
				} else if(Pain00800101Document.URI.equals(uri)) {
					// Document elements sit in the pain.008.001.01 namespace rather than the
					// container's, so they are matched separately; the listener is passed down so
					// that document events reach it during parsing.
					if ("Document".equals(localName) && allowChild(-1,2))
						return new Pain00800101Document.MyParser(listener);
				}
					
				return null;
			}

			@Override
			protected void endChild(EbicsElement element) {
				switch (currentChild) {
					case 0:
						toReturn.hashValue = (HashSHA256) element;
						break;
					case 1:
						toReturn.hashAlgorithm = (HashAlgorithm) element;
						break;
					case 2:
						// With a listener the parsed document is dropped here; the listener has
						// already received it through startDocument and endDocument.
						if (listener == null)
							toReturn.document = (Pain00800101Document) element;
						break;
				}
			}

			@Override
			protected EbicsElement endElement() throws SAXException {
				checkLastMandatory(2);
				return this.toReturn;
			}

		}

	}

	private ContainerId containerId;
	private TimeStamp creDtTm;
	/**
	 * Starts as an empty list from the private constructor during parsing, and stays empty when a
	 * listener takes the messages.
	 */
	private List<Msg> msg;

	private Pain00800101ConSepade() {
		msg = new ArrayList<Pain00800101ConSepade.Msg>();
	}

	/**
	 * This constructor does not set the container id; setContainerID adds it, and printing skips
	 * it when it is null.
	 */
	public Pain00800101ConSepade(TimeStamp creDtTm, List<Msg> msg) {
		super();
		this.creDtTm = creDtTm;
		this.msg = msg;
	}

	public ContainerId getContainerId() {
		return containerId;
	}
	
	public void setContainerID(ContainerId containerId) {
		this.containerId = containerId;
	}

	public TimeStamp getCreDtTm() {
		return creDtTm;
	}

	public List<Msg> getMsg() {
		return msg;
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);

	}

	@Override
	public String name() {
		return "sepade";
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		if (containerId != null)
			containerId.printOut("ContainerId", ps);
		// creDtTm has no null check, so it must be set before printing.
		creDtTm.printOut("CreDtTm", ps);
		for (final Msg m : msg)
			m.printOut("Msg", ps);
	}

	public static class Parser extends ElementParser {
		final Pain00800101ConListener listener;

		public Parser(Pain00800101ConListener listener) {
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Expects the "sepade" root; MyParser does the actual work.
			if (URI.equals(uri) && "sepade".equals(localName) && allowChild(0))
				return new MyParser(listener);
			return null;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return null;
		}

	}

	private static class MyParser extends ElementParser {

		final Pain00800101ConListener listener;
		final Pain00800101ConSepade toReturn = new Pain00800101ConSepade();

		MyParser(Pain00800101ConListener listener) {
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri)) {
				// Once the current child is already a Msg, further Msg elements are accepted
				// without calling allowChild again, which lets the container hold any number of
				// them.
				if ("ContainerId".equals(localName) && allowChild(0))
					return new ContainerId.Parser();
				else if ("CreDtTm".equals(localName) && allowChild(-1, 1))
					return new TimeStamp(null).createParser();
				else if ("Msg".equals(localName) && (currentChild == 2 || allowChild(2)))
					return new Msg.Parser(listener);
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			switch (currentChild) {
				case 0:
					toReturn.containerId = (ContainerId) element;
					break;
				case 1:
					toReturn.creDtTm = (TimeStamp) element;
					break;
				// Each Msg is either collected or passed to endMsg, never both.
				case 2:
					if (listener == null)
						toReturn.msg.add((Msg) element);
					else
						listener.endMsg((Msg) element);

					break;
			}

		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(2);
			return this.toReturn;
		}

	}

}
