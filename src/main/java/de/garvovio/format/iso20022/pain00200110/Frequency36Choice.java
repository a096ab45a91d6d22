/*
 * Models a frequency given in exactly one of three forms: a bare frequency code (Tp), a frequency
 * with a count per period (Prd), or a frequency with a point in time (PtInTm). The outer element
 * holds a single Frequency36Choice_C1. While parsing, its createChild uses C1.matches to recognise
 * any of the three names and returns a new, empty C1. C1's own createChild builds the concrete
 * child and records it under its element name through setElement. Printing delegates straight to
 * the held choice.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Frequency36Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds whichever one of the three alternatives is present, stored with its element name in
	 * the ChoiceElement superclass. The getters read that value back by class and name.
	 */
	public static class Frequency36Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Frequency36Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public Frequency6Code getTp() {
			return get(Frequency6Code.class, "Tp");
		}

		/**
		 * Each from* factory stores its value under the same element name its getter reads with,
		 * so fromTp pairs with getTp, and so on.
		 */
		public static Frequency36Choice_C1 fromTp(Frequency6Code param) {
			return new Frequency36Choice_C1("Tp", param);
		}

		public FrequencyPeriod1 getPrd() {
			return get(FrequencyPeriod1.class, "Prd");
		}

		public static Frequency36Choice_C1 fromPrd(FrequencyPeriod1 param) {
			return new Frequency36Choice_C1("Prd", param);
		}

		public FrequencyAndMoment1 getPtInTm() {
			return get(FrequencyAndMoment1.class, "PtInTm");
		}

		public static Frequency36Choice_C1 fromPtInTm(FrequencyAndMoment1 param) {
			return new Frequency36Choice_C1("PtInTm", param);
		}

		public Frequency36Choice_C1() {
		}

		/**
		 * This is a name test only. It accepts any of the three names in the parent's namespace
		 * without consulting allowChild, which leaves that decision to the caller.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Tp".equals(localName)) {
					return true;
				}
				if ("Prd".equals(localName)) {
					return true;
				}
				if ("PtInTm".equals(localName)) {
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
				// All three alternatives ask allowChild for index 0, because they compete for the
				// single slot of the choice.
				if ("Tp".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Frequency6Code());
				}
				if ("Prd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new FrequencyPeriod1());
				}
				if ("PtInTm".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new FrequencyAndMoment1());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private Frequency36Choice_C1 choice1;

	public Frequency36Choice_C1 getChoice1() {
		return choice1;
	}

	public Frequency36Choice(Frequency36Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Frequency36Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// The child is assigned and returned in one step, so the field and the object handed back
		// to the parser are the same instance.
		if (Frequency36Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Frequency36Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be non-null here. An instance made with the no-argument constructor and
		// never parsed has nothing to delegate to.
		choice1.printValue(ps);
	}
}
