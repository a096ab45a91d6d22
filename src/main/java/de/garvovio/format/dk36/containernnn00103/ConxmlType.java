/*
 * Models the body of a container document as a tree of parse-and-print elements: a ContainerId
 * group of three text fields, a CreDtTm timestamp, and one choice among lists of MsgPain001,
 * MsgPain002, MsgPain007 or MsgPain008 messages. While parsing, each createChild matches a start
 * tag by namespace and local name, stores a fresh child in its field and returns it to the parser
 * to fill. The endElement hooks then validate the finished text or call the parser's mandatory
 * check. printValue walks the same fields in the same order to write the XML back.
 */
package de.garvovio.format.dk36.containernnn00103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

@SuppressWarnings("all")

public class ConxmlType extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * ContainerId group whose children are accepted in the order SenderId, IdType, TimeStamp,
	 * which are slots 0 to 2 in createChild.
	 */
	public static class Conxml_L1 extends EbicsElement {
		private static final long serialVersionUID = 1L;
		public static class Conxml_L1_L1 extends SimpleStringElement {
			private static final long serialVersionUID = 1L;

			public Conxml_L1_L1(String value) {
				super(value);
			}

			public Conxml_L1_L1() {

			}

			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				super.endElement(parser);
				// The length is checked after super.endElement has filled value: a 22-character
				// SenderId passes and a 23-character one throws.
				if (value.length() > 22) {
					throw new SAXParseException("Max length of 22 exeeded.", parser.getLocator());
				}
			}
		}

		public static class Conxml_L1_L2 extends SimpleStringElement {
			private static final long serialVersionUID = 1L;

			public Conxml_L1_L2(String value) {
				super(value);
			}

			public Conxml_L1_L2() {

			}

			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				super.endElement(parser);
				// IdType must be 1 to 4 characters long: an empty value fails the first check and
				// a five-character value fails the second.
				if (value.length() < 1) {
					throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
				}
				if (value.length() > 4) {
					throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
				}
			}
		}

		public static class Conxml_L1_L3 extends SimpleStringElement {
			private static final long serialVersionUID = 1L;

			public Conxml_L1_L3(String value) {
				super(value);
			}

			public Conxml_L1_L3() {

			}

/**
 * Compiled once per class and shared by every instance; it requires exactly nine digits.
 */
private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");

			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				super.endElement(parser);
				// The lengths are checked before the pattern: 12345678 fails as too short, while
				// 12345678A passes both length checks and is rejected only by the nine-digit
				// pattern.
				if (value.length() < 9) {
					throw new SAXParseException("Min length of 9 undershoot.", parser.getLocator());
				}
				if (value.length() > 9) {
					throw new SAXParseException("Max length of 9 exeeded.", parser.getLocator());
				}
				((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
			}
		}

		private Conxml_L1_L1 senderId;

		public Conxml_L1_L1 getSenderId() {
			return senderId;
		}
		private Conxml_L1_L2 idType;

		public Conxml_L1_L2 getIdType() {
			return idType;
		}
		private Conxml_L1_L3 timeStamp;

		public Conxml_L1_L3 getTimeStamp() {
			return timeStamp;
		}

		public Conxml_L1(Conxml_L1_L1 senderId, Conxml_L1_L2 idType, Conxml_L1_L3 timeStamp) {
			super();
			this.senderId = senderId;
			this.idType = idType;
			this.timeStamp = timeStamp;

		}

		public Conxml_L1() {
			super();
		}

		/**
		 * Each match assigns the new child to its field before returning it, so the field is
		 * already set while the parser fills it. The method returns null for a foreign namespace,
		 * an unknown name, or a slot the parser refuses.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("SenderId".equals(localName) && parser.allowChild(0)) {
					return senderId = new Conxml_L1_L1();
				}
				if ("IdType".equals(localName) && parser.allowChild(1)) {
					return idType = new Conxml_L1_L2();
				}
				if ("TimeStamp".equals(localName) && parser.allowChild(2)) {
					return timeStamp = new Conxml_L1_L3();
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Passes 2, the slot of TimeStamp, to the parser's mandatory-child check.
			parser.checkLastMandatory(2);
		}

		@Override
		protected void printValue(EbicsPrintStream ps) {
			// The three children are printed without a namespace, in the same order that
			// createChild accepts them.
			ps.printElement(null, "SenderId", senderId);
			ps.printElement(null, "IdType", idType);
			ps.printElement(null, "TimeStamp", timeStamp);
		}
	}

	/**
	 * Holds whichever of the four message lists was read or built, keyed by its element name. The
	 * choice has no tag of its own: ConxmlType creates it when a MsgPain tag appears and prints
	 * its content inline.
	 */
	public static class Conxml_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Conxml_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Reads the element stored under the name MsgPain001; the other three getters work the
		 * same way for their own names.
		 */
		public ChoiceList<MsgPain001> getMsgPain001s() {
			return get(ChoiceList.class, "MsgPain001");
		}

		/**
		 * Each factory pairs a list with the exact element name that the matching getter reads
		 * back.
		 */
		public static Conxml_C1 fromMsgPain001s(ChoiceList<MsgPain001> msgPain001s) {
			return new Conxml_C1("MsgPain001", msgPain001s);
		}

		public ChoiceList<MsgPain002> getMsgPain002s() {
			return get(ChoiceList.class, "MsgPain002");
		}

		public static Conxml_C1 fromMsgPain002s(ChoiceList<MsgPain002> msgPain002s) {
			return new Conxml_C1("MsgPain002", msgPain002s);
		}

		public ChoiceList<MsgPain007> getMsgPain007s() {
			return get(ChoiceList.class, "MsgPain007");
		}

		public static Conxml_C1 fromMsgPain007s(ChoiceList<MsgPain007> msgPain007s) {
			return new Conxml_C1("MsgPain007", msgPain007s);
		}

		public ChoiceList<MsgPain008> getMsgPain008s() {
			return get(ChoiceList.class, "MsgPain008");
		}

		public static Conxml_C1 fromMsgPain008s(ChoiceList<MsgPain008> msgPain008s) {
			return new Conxml_C1("MsgPain008", msgPain008s);
		}

		public Conxml_C1() {

		}

		/**
		 * Lets the parent decide from the tag alone whether the choice starts here, before any
		 * Conxml_C1 exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("MsgPain001".equals(localName)) {
					return true;
				}
				if ("MsgPain002".equals(localName)) {
					return true;
				}
				if ("MsgPain007".equals(localName)) {
					return true;
				}
				if ("MsgPain008".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Each branch asks for slot 0 through allowOrIsChild and stores a new ChoiceList
				// for the matched message type under its tag name with setElement.
				if ("MsgPain001".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<MsgPain001>(MsgPain001.class, localName));
				}
				if ("MsgPain002".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<MsgPain002>(MsgPain002.class, localName));
				}
				if ("MsgPain007".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<MsgPain007>(MsgPain007.class, localName));
				}
				if ("MsgPain008".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<MsgPain008>(MsgPain008.class, localName));
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private Conxml_L1 containerId;

	public Conxml_L1 getContainerId() {
		return containerId;
	}
	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}
	private Conxml_C1 choice1;

	public Conxml_C1 getChoice1() {
		return choice1;
	}

	public ConxmlType(Conxml_L1 containerId, ISODateTime creDtTm, Conxml_C1 choice1) {
		super();
		this.containerId = containerId;
		this.creDtTm = creDtTm;
		this.choice1 = choice1;

	}

	public ConxmlType() {
		super();
	}

	/**
	 * Slots 0 and 1 are ContainerId and CreDtTm; slot 2 is the choice.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ContainerId".equals(localName) && parser.allowChild(0)) {
				return containerId = new Conxml_L1();
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				return creDtTm = new ISODateTime();
			}
		}
		// This test sits outside the namespace branch because Conxml_C1.matches makes the same
		// namespace test itself.
		if (Conxml_C1.matches(parser, uri, localName) && parser.allowChild(2)) {
			return choice1 = new Conxml_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ContainerId", containerId);
		ps.printElement(null, "CreDtTm", creDtTm);
		// The choice prints with no enclosing tag, so its message lists follow CreDtTm directly.
		// choice1 must be set before printing because it is dereferenced here.
		choice1.printValue(ps);
	}
}
