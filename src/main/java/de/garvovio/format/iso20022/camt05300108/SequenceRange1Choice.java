/*
 * Models a choice among five ways to name sequences: one FrSeq, one ToSeq, or lists of FrToSeq
 * ranges, EQSeq values or NEQSeq values. The outer class holds a single SequenceRange1Choice_C1,
 * which stores whichever alternative is present under its element name through ChoiceElement. When
 * parsing, the outer createChild uses matches to recognise any of the five names and creates an
 * empty C1, and the C1's own createChild builds the alternative object for each of those names.
 * When printing, the outer class hands straight to the C1. For building by code, a fromX factory
 * makes a C1 holding one alternative, which is passed to the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SequenceRange1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class SequenceRange1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected SequenceRange1Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public SequenceRange1Choice_C1() {
		}

		/**
		 * Each getter looks its value up by element name and expected class, so a C1 built with
		 * fromToSeq keeps its value under "ToSeq", not "FrSeq".
		 */
		public Max35Text getFrSeq() {
			return super.get(Max35Text.class, "FrSeq");
		}

		public static SequenceRange1Choice_C1 fromFrSeq(final Max35Text frSeq) {
			return new SequenceRange1Choice_C1("FrSeq", frSeq);
		}

		public Max35Text getToSeq() {
			return super.get(Max35Text.class, "ToSeq");
		}

		public static SequenceRange1Choice_C1 fromToSeq(final Max35Text toSeq) {
			return new SequenceRange1Choice_C1("ToSeq", toSeq);
		}

		/**
		 * The raw ChoiceList.class is passed because a generic class literal cannot be written.
		 * The item type is fixed by the fromFrToSeqs argument or by the ChoiceList built in
		 * createChild.
		 */
		public ChoiceList<SequenceRange1> getFrToSeqs() {
			return super.get(ChoiceList.class, "FrToSeq");
		}

		public static SequenceRange1Choice_C1 fromFrToSeqs(final ChoiceList<SequenceRange1> frToSeqs) {
			return new SequenceRange1Choice_C1("FrToSeq", frToSeqs);
		}

		public ChoiceList<Max35Text> getEQSeqs() {
			return super.get(ChoiceList.class, "EQSeq");
		}

		public static SequenceRange1Choice_C1 fromEQSeqs(final ChoiceList<Max35Text> eQSeqs) {
			return new SequenceRange1Choice_C1("EQSeq", eQSeqs);
		}

		public ChoiceList<Max35Text> getNEQSeqs() {
			return super.get(ChoiceList.class, "NEQSeq");
		}

		public static SequenceRange1Choice_C1 fromNEQSeqs(final ChoiceList<Max35Text> nEQSeqs) {
			return new SequenceRange1Choice_C1("NEQSeq", nEQSeqs);
		}

		/**
		 * Checks only namespace and local name, not position; the caller adds allowChild(0). For
		 * example, "EQSeq" in the parent's namespace returns true, while "Foo", or an EQSeq from
		 * another namespace, returns false.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
				if ("FrSeq".equals(localName)) {
					return true;
				}
				if ("ToSeq".equals(localName)) {
					return true;
				}
				if ("FrToSeq".equals(localName)) {
					return true;
				}
				if ("EQSeq".equals(localName)) {
					return true;
				}
				if ("NEQSeq".equals(localName)) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
				final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Every alternative uses slot 0, so they compete for one position. The repeating
				// ones use allowOrIsChild and a ChoiceList created with the item class and the
				// element name.
				if ("FrSeq".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new Max35Text());
				}
				if ("ToSeq".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new Max35Text());
				}
				if ("FrToSeq".equals(localName) && parser.allowOrIsChild(0)) {
					return super.setElement(localName,
							new ChoiceList<SequenceRange1>(SequenceRange1.class, localName));
				}
				if ("EQSeq".equals(localName) && parser.allowOrIsChild(0)) {
					return super.setElement(localName, new ChoiceList<Max35Text>(Max35Text.class, localName));
				}
				if ("NEQSeq".equals(localName) && parser.allowOrIsChild(0)) {
					return super.setElement(localName, new ChoiceList<Max35Text>(Max35Text.class, localName));
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			// Slot 0 is the only slot here, shared by all five alternatives.
			parser.checkLastMandatory(0);
		}
	}

	private SequenceRange1Choice.SequenceRange1Choice_C1 choice1;

	public SequenceRange1Choice.SequenceRange1Choice_C1 getChoice1() {
		return this.choice1;
	}

	public SequenceRange1Choice(final SequenceRange1Choice.SequenceRange1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public SequenceRange1Choice() {
		// Needed for parsing
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (SequenceRange1Choice.SequenceRange1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// Any matching alternative creates a fresh, empty C1 that is stored in choice1. Its
			// content is set afterwards by the C1's createChild.
			return (choice1 = new SequenceRange1Choice.SequenceRange1Choice_C1());
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// choice1 is dereferenced without a null test, so it must be set by parsing or by the
		// constructor before printing. The C1's content is written directly, with no tag for the
		// choice itself.
		choice1.printValue(ps);
	}
}
