/*
 * Holds a sequence range as one of five alternatives: a from sequence, a to sequence, a list of
 * from-to ranges, or a list of equal or not-equal sequences. The outer element owns a single inner
 * choice holder. Its createChild creates that holder when matches accepts the tag name, and the
 * holder's own createChild builds the chosen alternative. Printing is handed straight to the
 * holder.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SequenceRange1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public SequenceRange1Choice(SequenceRange1Choice_C1 choice1) {
		this.choice1=choice1;
	}
	public SequenceRange1Choice() {
	}
	/**
	 * Each from factory pairs an element name with its value, and the matching getter asks the
	 * base class for the value stored under that same name, so the strings in each pair must stay
	 * identical.
	 */
	public static class SequenceRange1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		public static SequenceRange1Choice_C1 fromFrSeq(Max35Text element) {
		return new SequenceRange1Choice_C1("FrSeq", element);
		}
		public Max35Text getFrSeq() {
			return get(Max35Text.class, "FrSeq");
		}
	
		public static SequenceRange1Choice_C1 fromToSeq(Max35Text element) {
		return new SequenceRange1Choice_C1("ToSeq", element);
		}
		public Max35Text getToSeq() {
			return get(Max35Text.class, "ToSeq");
		}
	
		/**
		 * The from-to, equal and not-equal alternatives carry a ChoiceList rather than a single
		 * value, so one choice can hold several entries under one element name.
		 */
		public static SequenceRange1Choice_C1 fromFrToSeqs(ChoiceList<SequenceRange1> element) {
		return new SequenceRange1Choice_C1("FrToSeq", element);
		}
		public ChoiceList<SequenceRange1> getFrToSeqs() {
			return get(ChoiceList.class, "FrToSeq");
		}
	
		public static SequenceRange1Choice_C1 fromEQSeqs(ChoiceList<Max35Text> element) {
		return new SequenceRange1Choice_C1("EQSeq", element);
		}
		public ChoiceList<Max35Text> getEQSeqs() {
			return get(ChoiceList.class, "EQSeq");
		}
	
		public static SequenceRange1Choice_C1 fromNEQSeqs(ChoiceList<Max35Text> element) {
		return new SequenceRange1Choice_C1("NEQSeq", element);
		}
		public ChoiceList<Max35Text> getNEQSeqs() {
			return get(ChoiceList.class, "NEQSeq");
		}
	
		/**
		 * Lets the outer element recognize an alternative's name before any holder exists. Any
		 * name added to createChild below must also be added here, or the outer createChild
		 * returns null for it and no holder is built.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("FrSeq".equals(localName))return true;
				if("ToSeq".equals(localName))return true;
				if("FrToSeq".equals(localName))return true;
				if("EQSeq".equals(localName))return true;
				if("NEQSeq".equals(localName))return true;
			}
			return false;
		}
		protected SequenceRange1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public SequenceRange1Choice_C1() {
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				if("FrSeq".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
				if("ToSeq".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
				// List alternatives go through allowOrIsChild rather than allowChild, and they
				// wrap a ChoiceList typed with the entry class and the tag name.
				if("FrToSeq".equals(localName) && parser.allowOrIsChild(0)) return setElement(localName, new ChoiceList<>(SequenceRange1.class, localName));
				if("EQSeq".equals(localName) && parser.allowOrIsChild(0)) return setElement(localName, new ChoiceList<>(Max35Text.class, localName));
				if("NEQSeq".equals(localName) && parser.allowOrIsChild(0)) return setElement(localName, new ChoiceList<>(Max35Text.class, localName));
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private SequenceRange1Choice_C1 choice1;
	public SequenceRange1Choice_C1 getChoice1() {
		return choice1;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Stores the new holder in choice1 and returns it, so parsing replaces any holder given to
		// the constructor.
		if(SequenceRange1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new SequenceRange1Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced without a null check, so it must be set by the constructor or by
		// parsing before printing.
		choice1.printValue(ps);
	}
}
