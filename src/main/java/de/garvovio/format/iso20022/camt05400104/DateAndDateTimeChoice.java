/*
 * Models a point in time given either as a plain date (Dt, ISODate) or as a date with time (DtTm,
 * ISODateTime). The outer element recognises both names through the nested matches and creates an
 * empty nested choice in choice1. The nested createChild then builds the concrete value and
 * registers it by name with setElement. Output is delegated entirely to the nested choice, which
 * prints whichever alternative it holds.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTimeChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative under its element name. fromDt and fromDtTm build filled instances for
	 * writing; the public no-arg constructor serves parsing.
	 */
	public static class DateAndDateTimeChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected DateAndDateTimeChoice_C1(String e, EbicsElement v) {
			super(e, v);
		}

		/**
		 * Reads the value stored under Dt through the inherited get, typed as ISODate.
		 */
		public ISODate getDt() {
			return get(ISODate.class, "Dt");
		}

		public static DateAndDateTimeChoice_C1 fromDt(ISODate v) {
			return new DateAndDateTimeChoice_C1("Dt", v);
		}

		public ISODateTime getDtTm() {
			return get(ISODateTime.class, "DtTm");
		}

		public static DateAndDateTimeChoice_C1 fromDtTm(ISODateTime v) {
			return new DateAndDateTimeChoice_C1("DtTm", v);
		}

		public DateAndDateTimeChoice_C1() {
		}

		/**
		 * Accepts only Dt or DtTm in the parent namespace; the outer createChild uses this to
		 * decide whether to open the choice.
		 */
		static boolean matches(ElementParser parser, String uri, String name) {
			if (parser.isParentUri(uri)) {
				if ("Dt".equals(name)) return true;
				if ("DtTm".equals(name)) return true;
			}
			return false;
		}

		@Override 
		protected boolean isSubSequence() {
			return true;
		}

		@Override 
		protected EbicsElement createChild(ElementParser parser, String uri,
				String name, String tostring) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives request position 0, since either one fills the same single
				// slot.
				if ("Dt".equals(name) && parser.allowChild(0)) return setElement(name, new ISODate());
				if ("DtTm".equals(name) && parser.allowChild(0)) return setElement(name, new ISODateTime());
			}
			return null;
		}

		@Override 
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private DateAndDateTimeChoice_C1 choice1;

	public DateAndDateTimeChoice_C1 getChoice1() {
		return choice1;
	}

	public DateAndDateTimeChoice(DateAndDateTimeChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public DateAndDateTimeChoice() {
	}

	@Override   
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		// Returns the new, empty choice object so that it, not this element, builds the concrete
		// date or date-time value.
		if (DateAndDateTimeChoice_C1.matches(parser, uri, name) && parser.allowChild(0)) return choice1 = new DateAndDateTimeChoice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be non-null here; without a constructor argument or a parsed child, this
		// call throws NullPointerException.
		choice1.printValue(ps);
	}
}
