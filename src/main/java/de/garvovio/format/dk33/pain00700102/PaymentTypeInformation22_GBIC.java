/*
 * Carries payment type details: a required service level, local instrument and sequence type, plus
 * an optional category purpose. createChild numbers these 0 to 3 and stores each as its tag
 * arrives. endElement checks the required children through index 2, and printValue writes them
 * back in the same order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation22_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/** (1) */
	private ServiceLevel8Choice_GBIC svcLvl;

	public ServiceLevel8Choice_GBIC getSvcLvl() {
		return svcLvl;
	}

	/** (1) */
	private LocalInstrument2Choice_GBIC lclInstrm;

	public LocalInstrument2Choice_GBIC getLclInstrm() {
		return lclInstrm;
	}

	/** (1) */
	private SequenceType1Code seqTp;

	public SequenceType1Code getSeqTp() {
		return seqTp;
	}

	/** (0..1) */
	private CategoryPurpose1Choice ctgyPurp;

	public CategoryPurpose1Choice getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	/**
	 * @param svcLvl    (1)
	 * @param lclInstrm (1) 
	 * @param seqTp     (1)
	 */
	public PaymentTypeInformation22_GBIC(ServiceLevel8Choice_GBIC svcLvl, LocalInstrument2Choice_GBIC lclInstrm,
			SequenceType1Code seqTp) {
		// All three required children are given together here. None of them has a setter; only the
		// optional ctgyPurp does.
		this.svcLvl = svcLvl;
		this.lclInstrm = lclInstrm;
		this.seqTp = seqTp;
	}

	/** default constructor for parsing */
	public PaymentTypeInformation22_GBIC() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Each child here takes a single index, because every child before CtgyPurp is
			// required and none sits between optional neighbours.
			if ("SvcLvl".equals(localName) && parser.allowChild(0))
				return svcLvl = new ServiceLevel8Choice_GBIC();
			if ("LclInstrm".equals(localName) && parser.allowChild(1))
				return lclInstrm = new LocalInstrument2Choice_GBIC();
			if ("SeqTp".equals(localName) && parser.allowChild(2))
				return seqTp = new SequenceType1Code();
			if ("CtgyPurp".equals(localName) && parser.allowChild(3))
				return ctgyPurp = new CategoryPurpose1Choice();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 2 is SeqTp, the last required child. CtgyPurp at 3 is left outside the check.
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
