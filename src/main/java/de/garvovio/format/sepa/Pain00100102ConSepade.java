/*
 * Models a container in the pain.001.001.02.con namespace: an optional ContainerId, a creation
 * time stamp and a list of Msg entries. Each Msg holds optional hash data and a nested
 * Pain00100102Document. printValue writes these in that order, and the nested parsers read them
 * back from SAX events. Parser accepts only the sepade root and hands it to MyParser, which builds
 * the container; Msg.Parser in turn passes the Document element to Pain00100102Document.MyParser.
 * With a listener, messages and documents go to callbacks as they finish instead of being kept in
 * the container.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain00100102ConSepade extends EbicsRootElement {

	private static final long serialVersionUID = 1L;
	public static final String URI = "urn:sepade:xsd:pain.001.001.02.con";
	private ContainerId containerId;
	private TimeStamp creDtTm;
	/**
	 * Filled during parsing only when no listener is given; initialised so printValue can loop
	 * over an empty list.
	 */
	private List<Msg> msg = new ArrayList<Msg>();

	private Pain00100102ConSepade() {
	}

	/**
	 * Stores the caller's list itself; containerId stays null until setContainerID, and printValue
	 * then leaves it out.
	 */
	public Pain00100102ConSepade(TimeStamp creDtTm, List<Msg> msg) {
		this.creDtTm = creDtTm;
		this.msg = msg;
	}

	public ContainerId getContainerId() {
		return this.containerId;
	}

	public void setContainerID(ContainerId containerId) {
		this.containerId = containerId;
	}

	public TimeStamp getCreDtTm() {
		return this.creDtTm;
	}

	public List<Msg> getMsg() {
		return this.msg;
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		ps.addNamespaceDecl("", Pain00100102ConSepade.URI);
		ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	}

	@Override
	public String name() {
		// Local name of the root element, the same name Parser accepts.
		return "sepade";
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		if (this.containerId != null) {
			this.containerId.printOut("ContainerId", ps);
		}
		this.creDtTm.printOut("CreDtTm", ps);
		for (Msg m : this.msg) {
			m.printOut("Msg", ps);
		}
	}

	/**
	 * Entry parser for a whole input: it matches the sepade root and returns null itself, since
	 * the built container comes from MyParser.
	 */
	public static class Parser extends ElementParser {

		final Pain00100102ConListener listener;

		public Parser(Pain00100102ConListener listener) {
			super(0);
			this.listener = listener;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (Pain00100102ConSepade.URI.equals(uri)) {
				if ("sepade".equals(localName) && allowChild(0)) {
					return new MyParser(listener);
				}
			}
			return null;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return null;
		}

	}

	/**
	 * Builds the container from the children of sepade; indexes 0 to 2 follow the order
	 * ContainerId, CreDtTm, Msg.
	 */
	private static class MyParser extends ElementParser {

		final Pain00100102ConListener listener;

		final Pain00100102ConSepade toReturn = new Pain00100102ConSepade();

		MyParser(Pain00100102ConListener listener) {
			super(0);
			this.listener = listener;
		}

		private static final int T_CONTAINER_ID = 0;
		private static final int T_CRE_DT_TM = 1;
		private static final int T_MSG = 2;

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (Pain00100102ConSepade.URI.equals(uri)) {
				if ("ContainerId".equals(localName) && allowChild(T_CONTAINER_ID)) {
					return new ContainerId.Parser();
				}
				if ("CreDtTm".equals(localName) && allowChild(-1, T_CRE_DT_TM)) {
					// This TimeStamp is used only to obtain a parser; the parsed value arrives in
					// endChild.
					return new TimeStamp(null).createParser();
				}
				// Once a Msg has been accepted currentChild is T_MSG, so later Msg elements pass
				// without calling allowChild again.
				if (("Msg".equals(localName)) && (currentChild == T_MSG || allowChild(T_MSG))) {
					return new Msg.Parser(listener);
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			switch (currentChild) {
			case T_CONTAINER_ID:
				toReturn.containerId = (ContainerId)element;
				break;
			case T_CRE_DT_TM:
				toReturn.creDtTm = (TimeStamp)element;
				break;
			// With a listener each Msg goes to endMsg and the msg list stays empty; without one
			// they pile up in document order.
			case T_MSG:
				if (listener == null) {
					toReturn.msg.add((Msg)element);
				} else {
					listener.endMsg((Msg)element);
				}
				break;
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(T_MSG);
			return toReturn;
		}

	}

	/**
	 * Identification block written as three string elements in the order SenderId, IdType,
	 * TimeStamp.
	 */
	public static class ContainerId extends EbicsElement {

		private static final long serialVersionUID = 1L;

		private String senderId;
		private String idType;
		private String timeStamp;

		private ContainerId() {
		}

		public ContainerId(String senderId, String idType, String timeStamp) {
			this.senderId = senderId;
			this.idType = idType;
			this.timeStamp = timeStamp;
		}

		public String getIdType() {
			return this.idType;
		}

		public String getSenderId() {
			return this.senderId;
		}

		public String getTimeStamp() {
			return this.timeStamp;
		}

		@Override
		public void printValue(EbicsPrintStream ps) {
			ps.printStringElement("SenderId", this.senderId);
			ps.printStringElement("IdType", this.idType);
			ps.printStringElement("TimeStamp", this.timeStamp);
		}

		/**
		 * Reads the three text children, each through its own text element parser, and keeps only
		 * their string values.
		 */
		private static class Parser extends ElementParser {

			ContainerId toReturn = new Pain00100102ConSepade.ContainerId();

			private static final int T_SENDER_ID = 0;
			private static final int T_ID_TYPE = 1;
			private static final int T_TIME_STAMP = 2;

			private Parser() {
				super(0);
			}

			@Override
			protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
				if (Pain00100102ConSepade.URI.equals(uri)) {
					if (("SenderId".equals(localName)) && allowChild(T_SENDER_ID)) {
						return new Min0Max22Text.Parser();
					}
					if (("IdType".equals(localName)) && allowChild(T_ID_TYPE)) {
						return new Max4Text.Parser();
					}
					if (("TimeStamp".equals(localName)) && allowChild(T_TIME_STAMP)) {
						return new TimeStampText.Parser();
					}
				}
				return null;
			}

			@Override
			protected void endChild(EbicsElement element) {
				switch (currentChild) {
				case T_SENDER_ID:
					// Only the string is kept; the Min0Max22Text wrapper is dropped.
					toReturn.senderId = ((Min0Max22Text)element).getValue();
					break;
				case T_ID_TYPE:
					toReturn.idType = ((Max4Text)element).getValue();
					break;
				case T_TIME_STAMP:
					toReturn.timeStamp = ((TimeStampText)element).getValue();
					break;
				}
			}

			@Override
			protected EbicsElement endElement() throws SAXException {
				checkLastMandatory(T_TIME_STAMP);
				return toReturn;
			}

		}

	}

	/**
	 * One container entry: optional HashValue and HashAlgorithm, then the wrapped payment
	 * document.
	 */
	public static class Msg extends EbicsElement {

		private static final long serialVersionUID = 1L;

		private HashSHA256 hashValue;
		private HashAlgorithm hashAlgorithm;
		private Pain00100102Document document;

		public Msg(Pain00100102Document document) {
			this.document = document;
		}

		private Msg() {
		}

		public HashAlgorithm getHashAlgorithm() {
			return this.hashAlgorithm;
		}

		public void setHashAlgorithm(HashAlgorithm hashAlgorithm) {
			this.hashAlgorithm = hashAlgorithm;
		}

		public HashSHA256 getHashValue() {
			return this.hashValue;
		}

		public void setHashValue(HashSHA256 hashValue) {
			this.hashValue = hashValue;
		}

		public Pain00100102Document getDocument() {
			return this.document;
		}

		@Override
		public void printValue(EbicsPrintStream ps) {
			if (this.hashValue != null) {
				this.hashValue.printOut("HashValue", ps);
			}
			if (this.hashAlgorithm != null) {
				this.hashAlgorithm.printOut("HashAlgorithm", ps);
			}
			// The Document element lives in a different namespace from the container, so its own
			// declarations are added before it is printed.
			this.document.addNamespaceDecls(ps);
			this.document.printOut("Document", ps);
		}

		private static class Parser extends ElementParser {

			private final Msg toReturn = new Pain00100102ConSepade.Msg();
			private final Pain00100102Listener listener;

			private static final int T_HASH_VALUE = 0;
			private static final int T_HASH_ALGORITHM = 1;
			private static final int T_DOCUMENT = 2;

			private Parser(Pain00100102Listener listener) {
				super(0);
				this.listener = listener;
			}

			@Override
			protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
				if (Pain00100102ConSepade.URI.equals(uri)) {
					if (("HashValue".equals(localName)) && allowChild(T_HASH_VALUE)) {
						return new HashSHA256.Parser();
					}
					if (("HashAlgorithm".equals(localName)) && allowChild(-1, T_HASH_ALGORITHM)) {
						// The parser comes from the SHA256 constant, the only algorithm this
						// parser builds one from.
						return HashAlgorithm.SHA256.createParser();
					}
				}
				// Document is matched in the payment namespace, not the container one, and goes
				// straight to MyParser because the Document element itself is this child.
				if (Pain00100102Document.URI.equals(uri)) {
					if (("Document".equals(localName)) && allowChild(-1, T_DOCUMENT)) {
						return new Pain00100102Document.MyParser(listener);
					}
				}
				return null;
			}

			@Override
			protected void endChild(EbicsElement element) {
				switch (currentChild) {
				case T_HASH_VALUE:
					toReturn.hashValue = (HashSHA256)element;
					break;
				case T_HASH_ALGORITHM:
					toReturn.hashAlgorithm = (HashAlgorithm)element;
					break;
				case T_DOCUMENT:
					// With a listener the document is not stored, so a Msg passed to endMsg then
					// has a null document; the listener gets it through startDocument and
					// endDocument instead.
					if (listener == null) {
						toReturn.document = (Pain00100102Document)element;
					}
					break;
				}
			}

			@Override
			protected EbicsElement endElement() throws SAXException {
				checkLastMandatory(T_DOCUMENT);
				return toReturn;
			}

		}

	}

}
