/*
 * Models an element with a priority code, a choice between service level and clearing channel, a
 * local instrument and a category purpose. During parsing, createChild maps each child name to a
 * new typed object, stores it in the matching field and returns it so the parser can fill it. The
 * choice holder's own createChild then builds whichever alternative appears. printValue writes the
 * stored children back out in a fixed order, so reading and writing work on the same fields.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one of the two alternatives, tagged by its element name. The static factories
	 * build a filled holder, and the no-argument constructor builds an empty one for parsing.
	 */
	public static class PaymentTypeInformation1_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PaymentTypeInformation1_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ServiceLevel2Choice getSvcLvl() {
			return get(ServiceLevel2Choice.class, "SvcLvl");
		}

		public static PaymentTypeInformation1_C1 fromSvcLvl(ServiceLevel2Choice svcLvl) {
			return new PaymentTypeInformation1_C1("SvcLvl", svcLvl);
		}

		public ClearingChannel2Code getClrChanl() {
			return get(ClearingChannel2Code.class, "ClrChanl");
		}

		public static PaymentTypeInformation1_C1 fromClrChanl(ClearingChannel2Code clrChanl) {
			return new PaymentTypeInformation1_C1("ClrChanl", clrChanl);
		}

		public PaymentTypeInformation1_C1() {
			super();
		}

		// true if the element is one of this choice's alternatives
		static boolean matches(ElementParser parser, String uri, String localName) {
			// Keep these names in step with the branches in createChild below; a name accepted
			// here but missing there would leave the holder with no builder and a null result.
			if (parser.isParentUri(uri)) {
				if ("SvcLvl".equals(localName)) {
					return true;
				}
				if ("ClrChanl".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("SvcLvl".equals(localName)
				&& parser.allowChild(0)) {
					return setElement(localName, new ServiceLevel2Choice());
				}
				if ("ClrChanl".equals(localName)
				&& parser.allowChild(-1, 0)) {
					return setElement(localName, new ClearingChannel2Code());
				}
			}
			return null;
		}
	}

	private Priority2Code instrPrty ;

	public Priority2Code getInstrPrty() {
		return instrPrty;
	}

	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}

	private PaymentTypeInformation1_C1 choice1 ;

	public PaymentTypeInformation1_C1 getChoice1() {
		return choice1;
	}

	public void setChoice1(PaymentTypeInformation1_C1 choice1) {
		this.choice1 = choice1;
	}

	private LocalInstrument1Choice lclInstrm ;

	public LocalInstrument1Choice getLclInstrm() {
		return lclInstrm;
	}

	public void setLclInstrm(LocalInstrument1Choice lclInstrm) {
		this.lclInstrm = lclInstrm;
	}

	private PaymentCategoryPurpose1Code ctgyPurp ;

	public PaymentCategoryPurpose1Code getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(PaymentCategoryPurpose1Code ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrPrty".equals(localName)
			&& parser.allowChild(0)) {
				// Each branch assigns and returns the same new object, so the field refers to the
				// instance the parser goes on to fill.
				return instrPrty = new Priority2Code();
			}
			if ("LclInstrm".equals(localName)
			&& parser.allowChild(-1, 2)) {
				return lclInstrm = new LocalInstrument1Choice();
			}
			if ("CtgyPurp".equals(localName)
			&& parser.allowChild(-1, 3)) {
				return ctgyPurp = new PaymentCategoryPurpose1Code();
			}
		}
		// Direct children are tried first, so only a name that none of them claims reaches the
		// choice test; matches repeats the namespace check itself. The slot index 1 matches the
		// choice's place between InstrPrty and LclInstrm in printValue.
		if (PaymentTypeInformation1_C1.matches(parser, uri, localName)
		&& parser.allowChild(-1, 1)) {
			return choice1 = new PaymentTypeInformation1_C1();
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		// Only the choice is null-checked here; the other fields go straight to printElement.
		if (choice1 != null) {
			choice1.printValue(ps);
		}
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
