/*
 * Models a container element with a ContainerId group (SenderId, IdType, TimeStamp), a CreDtTm
 * timestamp and a choice of repeated MsgPain001, MsgPain002 or MsgPain008 children, for both SAX
 * parsing and printing. While parsing, each createChild maps a child's local name to a new field
 * object, passing that child's position index to the parser's allow checks, and returns it so the
 * parser can fill it. Each endElement override then enforces length, pattern and
 * last-mandatory-child checks once the content is known. printValue writes the children in the
 * same order, and the choice prints its own lists inline without a wrapper element.
 */
package de.garvovio.format.sepa.containernnn00102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ConxmlType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class Conxml_L1 extends EbicsElement {
		
		private static final long serialVersionUID = 1L;

		/**
		 * The value is checked after super.endElement has collected the text; anything up to 22
		 * characters passes, including an empty value.
		 */
		public static class Conxml_L1_L1 extends SimpleStringElement {
			
			private static final long serialVersionUID = 1L;
			
			public Conxml_L1_L1(String value) {
				super(value);
			}
			
			@SuppressWarnings("unused")
			public Conxml_L1_L1() {
			}
			
			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				super.endElement(parser);
				if (value.length() > 22) {
					throw new SAXParseException("Max length of 22 exeeded.", parser.getLocator());
				}
			}
			
		}
		
		/**
		 * Accepts values of one to four characters.
		 */
		public static class Conxml_L1_L2 extends SimpleStringElement {
			
			private static final long serialVersionUID = 1L;
			
			public Conxml_L1_L2(String value) {
				super(value);
			}

			@SuppressWarnings("unused")
			public Conxml_L1_L2() {
			}
			
			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				super.endElement(parser);
				if (value.length() < 1) {
					throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
				}
				if (value.length() > 4) {
					throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
				}
			}
			
		}
		
		/**
		 * The length checks run first so that a wrong length gets its own message, and the digit
		 * pattern is only checked for exactly nine characters.
		 */
		public static class Conxml_L1_L3 extends SimpleStringElement {
			
			private static final long serialVersionUID = 1L;
			
			public Conxml_L1_L3(String value) {
				super(value);
			}
			
			@SuppressWarnings("unused")
			public Conxml_L1_L3() {
			}
			
			private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");
			
			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				super.endElement(parser);
				if (value.length() < 9) {
					throw new SAXParseException("Min length of 9 undershoot.", parser.getLocator());
				}
				if (value.length() > 9) {
					throw new SAXParseException("Max length of 9 exeeded.", parser.getLocator());
				}
				((Parser)parser).checkPattern(PATTERN);
			}
			
		}

		private Conxml_L1_L1 senderId;
		private Conxml_L1_L2 idType;
		private Conxml_L1_L3 timeStamp;

		public Conxml_L1_L1 getSenderId() {
			return senderId;
		}

		public Conxml_L1_L2 getIdType() {
			return idType;
		}

		public Conxml_L1_L3 getTimeStamp() {
			return timeStamp;
		}

		public Conxml_L1(Conxml_L1_L1 senderId, Conxml_L1_L2 idType, Conxml_L1_L3 timeStamp) {
			this.senderId = senderId;
			this.idType = idType;
			this.timeStamp = timeStamp;
		}

		@SuppressWarnings("unused")
		public Conxml_L1() {
		}

		/**
		 * SenderId, IdType and TimeStamp are tied to positions 0, 1 and 2, and each new child is
		 * stored in its field as it is returned; unknown names or other namespaces return null.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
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
			// Checks against index 2, the TimeStamp position used in createChild.
			parser.checkLastMandatory(2);
		}

		@Override
		protected void printValue(EbicsPrintStream ps) {
			ps.printElement(null, "SenderId", senderId);
			ps.printElement(null, "IdType", idType);
			ps.printElement(null, "TimeStamp", timeStamp);
		}

	}

	/**
	 * Holds exactly one ChoiceList registered under the name of the alternative it was built from.
	 */
	public static class Conxml_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected Conxml_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Looks the list up by element name; the cast is unchecked because the stored list's
		 * element type is not retained at run time.
		 */
		@SuppressWarnings("unchecked")
		public ChoiceList<MsgPain001> getMsgPain001s() {
			return get(ChoiceList.class, "MsgPain001");
		}

		public static Conxml_C1 fromMsgPain001s(ChoiceList<MsgPain001> msgPain001s) {
			return new Conxml_C1("MsgPain001", msgPain001s);
		}

		@SuppressWarnings("unchecked")
		public ChoiceList<MsgPain002> getMsgPain002s() {
			return get(ChoiceList.class, "MsgPain002");
		}

		public static Conxml_C1 fromMsgPain002s(ChoiceList<MsgPain002> msgPain002s) {
			return new Conxml_C1("MsgPain002", msgPain002s);
		}

		@SuppressWarnings("unchecked")
		public ChoiceList<MsgPain008> getMsgPain008s() {
			return get(ChoiceList.class, "MsgPain008");
		}

		public static Conxml_C1 fromMsgPain008s(ChoiceList<MsgPain008> msgPain008s) {
			return new Conxml_C1("MsgPain008", msgPain008s);
		}

		@SuppressWarnings("unused")
		public Conxml_C1() {
		}

		/**
		 * Lets ConxmlType.createChild recognise the start of the choice from its first message
		 * element before any choice object exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("MsgPain001".equals(localName)) {
					return true;
				}
				if ("MsgPain002".equals(localName)) {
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

		/**
		 * All three alternatives use position 0, and setElement registers the new list under the
		 * local name that the getters later look up.
		 */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("MsgPain001".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList(MsgPain001.class, localName));
				}
				if ("MsgPain002".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList(MsgPain002.class, localName));
				}
				if ("MsgPain008".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList(MsgPain008.class, localName));
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	/**
	 * Filled either by the constructor or by createChild during parsing; containerId can only be
	 * set afterwards through its setter.
	 */
	private Conxml_L1 containerId;
	private ISODateTime creDtTm;
	private Conxml_C1 choice1;

	public Conxml_L1 getContainerId() {
		return containerId;
	}

	public void setContainerId(Conxml_L1 containerId) {
		this.containerId = containerId;
	}

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	public Conxml_C1 getChoice1() {
		return choice1;
	}

	public ConxmlType(ISODateTime creDtTm, Conxml_C1 choice1) {
		this.creDtTm = creDtTm;
		this.choice1 = choice1;
	}

	@SuppressWarnings("unused")
	public ConxmlType() {
	}

	/**
	 * The choice test sits outside the parent-namespace check because matches performs that check
	 * itself.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ContainerId".equals(localName) && parser.allowChild(0)) {
				return containerId = new Conxml_L1();
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(-1, 1)) {
				return creDtTm = new ISODateTime();
			}
		}
		if (Conxml_C1.matches(parser, uri, localName) && parser.allowChild(2)) {
			return choice1 = new Conxml_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}

	/**
	 * choice1 prints its content directly, so its MsgPain elements appear as direct children of
	 * this element.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ContainerId", containerId);
		ps.printElement(null, "CreDtTm", creDtTm);
		choice1.printValue(ps);
	}

}
