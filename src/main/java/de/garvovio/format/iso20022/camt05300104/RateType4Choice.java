/*
 * Holds one of two rate forms, a PercentageRate Pctg or a Max35Text Othr, inside a nested
 * ChoiceElement wrapper. The outer createChild uses matches to recognise either name and opens the
 * wrapper. The wrapper's createChild then builds the chosen child and records it by name with
 * setElement. Printing passes straight to the wrapper, with no tag for the choice itself.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RateType4Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class RateType4Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected RateType4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public PercentageRate getPctg() {
			return get(PercentageRate.class, "Pctg");
		}
		/**
		 * Factory that wraps value under the name Pctg; pair it with the
		 * RateType4Choice(RateType4Choice_C1) constructor when building a rate by hand.
		 */
		public static RateType4Choice_C1 fromPctg(PercentageRate value) {
			return new RateType4Choice_C1("Pctg", value);
		}
		public Max35Text getOthr() {
			return get(Max35Text.class, "Othr");
		}
		public static RateType4Choice_C1 fromOthr(Max35Text value) {
			return new RateType4Choice_C1("Othr", value);
		}

		public RateType4Choice_C1() {
			super();
		}

		/**
		 * Tests only the namespace and the name; the callers make the allowChild calls.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Pctg".equals(localName)) {
					return true;
				}
				if ("Othr".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Pctg and Othr both use index 0, so they share a single position.
				if ("Pctg".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new PercentageRate());
				}
				if ("Othr".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	
	}
	private RateType4Choice_C1 choice1;
	public RateType4Choice_C1 getChoice1() {
		return choice1;
	}
	public RateType4Choice(RateType4Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public RateType4Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Any other name, or a name outside the parent namespace, yields null.
		if (RateType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new RateType4Choice_C1();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the index at which createChild opened the wrapper.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		this.choice1.printValue(ps);
	}
}
