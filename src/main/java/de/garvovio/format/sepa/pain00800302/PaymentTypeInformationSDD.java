/*
 * Holds the payment-type block of a direct-debit instruction: service level, local instrument,
 * sequence type and an optional category purpose. createChild fills these fields at positions 0 to
 * 3 as the parser meets their elements, endElement checks the mandatory part up to SeqTp, and
 * printValue writes them back in the same order. The three-argument constructor sets the required
 * parts when building in code, and ctgyPurp is set later through its setter.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ServiceLevelSEPA svcLvl;
	private LocalInstrumentSEPA lclInstrm;
	private SequenceType1Code seqTp;
	private CategoryPurposeSEPA ctgyPurp;

	public ServiceLevelSEPA getSvcLvl() {
		return svcLvl;
	}

	public LocalInstrumentSEPA getLclInstrm() {
		return lclInstrm;
	}

	public SequenceType1Code getSeqTp() {
		return seqTp;
	}

	public CategoryPurposeSEPA getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	public PaymentTypeInformationSDD(ServiceLevelSEPA svcLvl, LocalInstrumentSEPA lclInstrm,
			SequenceType1Code seqTp) {
		this.svcLvl = svcLvl;
		this.lclInstrm = lclInstrm;
		this.seqTp = seqTp;
	}

	public PaymentTypeInformationSDD() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Each name is accepted only at its own position, so the order SvcLvl, LclInstrm, SeqTp,
		// CtgyPurp here mirrors printValue. Any other child returns null.
		if (parser.isParentUri(uri)) {
			if ("SvcLvl".equals(localName) && parser.allowChild(0)) {
				return svcLvl = new ServiceLevelSEPA();
			} else if ("LclInstrm".equals(localName) && parser.allowChild(1)) {
				return lclInstrm = new LocalInstrumentSEPA();
			} else if ("SeqTp".equals(localName) && parser.allowChild(2)) {
				return seqTp = new SequenceType1Code();
			} else if ("CtgyPurp".equals(localName) && parser.allowChild(3)) {
				return ctgyPurp = new CategoryPurposeSEPA();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 2 is the position of SeqTp. CtgyPurp, at 3, comes after it and is the one field with a
		// setter.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "SeqTp", seqTp);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
