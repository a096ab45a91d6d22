/*
 * Represents a frequency in one of three forms, Tp, Prd or PtInTm, selected through the nested
 * Frequency36Choice_C1. During parsing, createChild creates an empty C1 as soon as any of those
 * three tags appears. The C1's createChild then builds a Frequency6Code, FrequencyPeriod1 or
 * FrequencyAndMoment1 and stores it under the tag name. For output, printValue delegates to the
 * C1. Code that builds values directly picks the form with fromTp, fromPrd or fromPtInTm.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Frequency36Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Frequency36Choice_C1 choice1;

	public static class Frequency36Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Frequency36Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public Frequency6Code getTp() {
			return get(Frequency6Code.class, "Tp");
		}

		/**
		 * Each factory records its tag name with the element, and the matching getter passes that
		 * same name to get.
		 */
		public static Frequency36Choice_C1 fromTp(Frequency6Code tp) {
			return new Frequency36Choice_C1("Tp", tp);
		}

		public FrequencyPeriod1 getPrd() {
			return get(FrequencyPeriod1.class, "Prd");
		}

		public static Frequency36Choice_C1 fromPrd(FrequencyPeriod1 prd) {
			return new Frequency36Choice_C1("Prd", prd);
		}

		public FrequencyAndMoment1 getPtInTm() {
			return get(FrequencyAndMoment1.class, "PtInTm");
		}

		public static Frequency36Choice_C1 fromPtInTm(FrequencyAndMoment1 ptInTm) {
			return new Frequency36Choice_C1("PtInTm", ptInTm);
		}

		public Frequency36Choice_C1() {
		}

		/**
		 * Accepts a tag only in the parent's namespace. For example, Prd passes, while Cd, or a
		 * Prd from another namespace, returns false, and the outer createChild then returns null.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Tp".equals(localName))
					return true;
				if ("Prd".equals(localName))
					return true;
				if ("PtInTm".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			// All three branches pass the same argument 0 to allowChild. setElement keys the child
			// by localName, which is the name getTp, getPrd and getPtInTm pass to get.
			if (parser.isParentUri(uri)) {
				if ("Tp".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Frequency6Code());
				if ("Prd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new FrequencyPeriod1());
				if ("PtInTm".equals(localName) && parser.allowChild(0))
					return setElement(localName, new FrequencyAndMoment1());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Returns the selected element. Must not be null.
	 */
	public Frequency36Choice_C1 getChoice1() {
		return choice1;
	}

	public Frequency36Choice(Frequency36Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Frequency36Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (Frequency36Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0))
			return choice1 = new Frequency36Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 was never set, as after the no-argument
		// constructor with no parse.
		choice1.printValue(ps);
	}
}
