/*
 * Holds the children of an original-transaction reference element, one field each, building them
 * from SAX events in createChild and writing them back in printValue. While parsing, createChild
 * matches each child's local name under the parent namespace. It then creates the matching element
 * type, stores it in its field and returns it to the parser to fill. The two date alternatives go
 * through the nested choice class, whose matches test decides when the holder field choice1 is
 * created. printValue writes the children in the same order as the indexes passed to allowChild,
 * with the choice written between Amt and CdtrSchmeId.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalTransactionReferenceSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds whichever one of ReqdColltnDt or ReqdExctnDt appears, keyed by its element name. The
	 * static from methods build it for output, and the no-argument constructor is used while
	 * parsing.
	 */
	public static class OriginalTransactionReferenceSEPA_C1 extends
			ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected OriginalTransactionReferenceSEPA_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Looks the date up under the name ReqdColltnDt through the base ChoiceElement get,
		 * passing the expected ISODate type.
		 */
		public ISODate getReqdColltnDt() {
			return get(ISODate.class, "ReqdColltnDt");
		}

		/**
		 * Builds a choice carrying a collection date for output; the element name given here is
		 * the tag the value is stored and later read back under.
		 */
		public static OriginalTransactionReferenceSEPA_C1 fromReqdColltnDt(
				ISODate value) {
			return new OriginalTransactionReferenceSEPA_C1("ReqdColltnDt",
					value);
		}

		public ISODate getReqdExctnDt() {
			return get(ISODate.class, "ReqdExctnDt");
		}

		public static OriginalTransactionReferenceSEPA_C1 fromReqdExctnDt(
				ISODate value) {
			return new OriginalTransactionReferenceSEPA_C1("ReqdExctnDt",
					value);
		}

		public OriginalTransactionReferenceSEPA_C1() {
			super();
		}

		/**
		 * Lets the outer createChild decide whether to open a choice holder. It returns true only
		 * for the two date names in the parent namespace, so any other name or namespace falls
		 * through to null there.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("ReqdColltnDt".equals(localName))
					return true;
				if ("ReqdExctnDt".equals(localName))
					return true;
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * ReqdColltnDt is tested with allowChild(0) and ReqdExctnDt with allowChild(-1, 0), so
		 * both alternatives use index 0 within the choice. The new ISODate is registered by
		 * setElement under the matched name, and that call's result is returned to the parser.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String qName) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("ReqdColltnDt".equals(localName)) {
					if (parser.allowChild(0)) {
						return setElement(localName, new ISODate());
					}
				}
				if ("ReqdExctnDt".equals(localName)) {
					if (parser.allowChild(-1, 0)) {
						return setElement(localName, new ISODate());
					}
				}
			}
			return null;
		}
	}

	/**
	 * Each child field starts null and is set only by its setter or by createChild when the
	 * matching tag is parsed.
	 */
	private AmountTypeSEPA amt;

	public AmountTypeSEPA getAmt() {
		return amt;
	}

	public void setAmt(AmountTypeSEPA amt) {
		this.amt = amt;
	}

	private OriginalTransactionReferenceSEPA_C1 choice1;

	public OriginalTransactionReferenceSEPA_C1 getChoice1() {
		return choice1;
	}

	public void setChoice1(OriginalTransactionReferenceSEPA_C1 choice1) {
		this.choice1 = choice1;
	}

	private PartyIdentificationSEPA3 cdtrSchmeId;

	public PartyIdentificationSEPA3 getCdtrSchmeId() {
		return cdtrSchmeId;
	}

	public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}

	private PaymentTypeInformationSEPA pmtTpInf;

	public PaymentTypeInformationSEPA getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformationSEPA pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	private PaymentMethodSEPACode pmtMtd;

	public PaymentMethodSEPACode getPmtMtd() {
		return pmtMtd;
	}

	public void setPmtMtd(PaymentMethodSEPACode pmtMtd) {
		this.pmtMtd = pmtMtd;
	}

	private MandateRelatedInformationSEPA mndtRltdInf;

	public MandateRelatedInformationSEPA getMndtRltdInf() {
		return mndtRltdInf;
	}

	public void setMndtRltdInf(MandateRelatedInformationSEPA mndtRltdInf) {
		this.mndtRltdInf = mndtRltdInf;
	}

	private RemittanceInformationSEPA2Choice rmtInf;

	public RemittanceInformationSEPA2Choice getRmtInf() {
		return rmtInf;
	}

	public void setRmtInf(RemittanceInformationSEPA2Choice rmtInf) {
		this.rmtInf = rmtInf;
	}

	private PartyIdentificationSEPA1 ultmtDbtr;

	public PartyIdentificationSEPA1 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	private PartyIdentificationSEPA2 dbtr;

	public PartyIdentificationSEPA2 getDbtr() {
		return dbtr;
	}

	public void setDbtr(PartyIdentificationSEPA2 dbtr) {
		this.dbtr = dbtr;
	}

	private CashAccountSEPA1 dbtrAcct;

	public CashAccountSEPA1 getDbtrAcct() {
		return dbtrAcct;
	}

	public void setDbtrAcct(CashAccountSEPA1 dbtrAcct) {
		this.dbtrAcct = dbtrAcct;
	}

	private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;

	public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
		return dbtrAgt;
	}

	public void setDbtrAgt(
			BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}

	private BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt;

	public BranchAndFinancialInstitutionIdentificationSEPA3 getCdtrAgt() {
		return cdtrAgt;
	}

	public void setCdtrAgt(
			BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}

	private PartyIdentificationSEPA2 cdtr;

	public PartyIdentificationSEPA2 getCdtr() {
		return cdtr;
	}

	public void setCdtr(PartyIdentificationSEPA2 cdtr) {
		this.cdtr = cdtr;
	}

	private CashAccountSEPA1 cdtrAcct;

	public CashAccountSEPA1 getCdtrAcct() {
		return cdtrAcct;
	}

	public void setCdtrAcct(CashAccountSEPA1 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}

	private PartyIdentificationSEPA1 ultmtCdtr;

	public PartyIdentificationSEPA1 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	/**
	 * Each branch assigns the new child to its field and returns it in one expression, so the
	 * parser fills the same object the getters later return. The second argument to allowChild
	 * runs from 2 to 14 in the order of the children below, with index 1 left for the choice. For
	 * example, a Dbtr tag is checked at index 8, between UltmtDbtr at 7 and DbtrAcct at 9.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName)) {
				if (parser.allowChild(0)) {
					return amt = new AmountTypeSEPA();
				}
			}
			if ("CdtrSchmeId".equals(localName)) {
				if (parser.allowChild(-1, 2)) {
					return cdtrSchmeId = new PartyIdentificationSEPA3();
				}
			}
			if ("PmtTpInf".equals(localName)) {
				if (parser.allowChild(-1, 3)) {
					return pmtTpInf = new PaymentTypeInformationSEPA();
				}
			}
			if ("PmtMtd".equals(localName)) {
				if (parser.allowChild(-1, 4)) {
					return pmtMtd = new PaymentMethodSEPACode();
				}
			}
			if ("MndtRltdInf".equals(localName)) {
				if (parser.allowChild(-1, 5)) {
					return mndtRltdInf = new MandateRelatedInformationSEPA();
				}
			}
			if ("RmtInf".equals(localName)) {
				if (parser.allowChild(-1, 6)) {
					return rmtInf = new RemittanceInformationSEPA2Choice();
				}
			}
			if ("UltmtDbtr".equals(localName)) {
				if (parser.allowChild(-1, 7)) {
					return ultmtDbtr = new PartyIdentificationSEPA1();
				}
			}
			if ("Dbtr".equals(localName)) {
				if (parser.allowChild(-1, 8)) {
					return dbtr = new PartyIdentificationSEPA2();
				}
			}
			if ("DbtrAcct".equals(localName)) {
				if (parser.allowChild(-1, 9)) {
					return dbtrAcct = new CashAccountSEPA1();
				}
			}
			if ("DbtrAgt".equals(localName)) {
				if (parser.allowChild(-1, 10)) {
					return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
				}
			}
			if ("CdtrAgt".equals(localName)) {
				if (parser.allowChild(-1, 11)) {
					return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
				}
			}
			if ("Cdtr".equals(localName)) {
				if (parser.allowChild(-1, 12)) {
					return cdtr = new PartyIdentificationSEPA2();
				}
			}
			if ("CdtrAcct".equals(localName)) {
				if (parser.allowChild(-1, 13)) {
					return cdtrAcct = new CashAccountSEPA1();
				}
			}
			if ("UltmtCdtr".equals(localName)) {
				if (parser.allowChild(-1, 14)) {
					return ultmtCdtr = new PartyIdentificationSEPA1();
				}
			}
		}
		// The choice test comes after the named children and does its own namespace check inside
		// matches. A ReqdExctnDt tag therefore creates an empty choice holder at index 1 rather
		// than the date itself; the dates are created in the holder's createChild.
		if (OriginalTransactionReferenceSEPA_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(-1, 1)) {
				return choice1 = new OriginalTransactionReferenceSEPA_C1();
			}
		}
		return null;
	}

	/**
	 * choice1 is the only child null-checked here. It is written by calling its own printValue
	 * rather than printElement with a tag name, since the holder carries no tag of its own.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		if (choice1 != null)
			choice1.printValue(ps);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "PmtMtd", pmtMtd);
		ps.printElement(null, "MndtRltdInf", mndtRltdInf);
		ps.printElement(null, "RmtInf", rmtInf);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
	}

}
