/*
 * Groups the payment type details: priority, clearing channel, service level, local instrument,
 * sequence type and category purpose. Each is a single child with its own field. createChild maps
 * each tag name to a position from 0 to 5, creates the element, stores it and hands it back for
 * the parser to fill. printValue writes the six children in that same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation25 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Priority2Code instrPrty;

	public Priority2Code getInstrPrty() {
		return instrPrty;
	}

	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}

	private ClearingChannel2Code clrChanl;

	public ClearingChannel2Code getClrChanl() {
		return clrChanl;
	}

	public void setClrChanl(ClearingChannel2Code clrChanl) {
		this.clrChanl = clrChanl;
	}

	private ServiceLevel8Choice svcLvl;

	public ServiceLevel8Choice getSvcLvl() {
		return svcLvl;
	}

	public void setSvcLvl(ServiceLevel8Choice svcLvl) {
		this.svcLvl = svcLvl;
	}

	private LocalInstrument2Choice lclInstrm;

	public LocalInstrument2Choice getLclInstrm() {
		return lclInstrm;
	}

	public void setLclInstrm(LocalInstrument2Choice lclInstrm) {
		this.lclInstrm = lclInstrm;
	}

	private SequenceType3Code seqTp;

	public SequenceType3Code getSeqTp() {
		return seqTp;
	}

	public void setSeqTp(SequenceType3Code seqTp) {
		this.seqTp = seqTp;
	}

	private CategoryPurpose1Choice ctgyPurp;

	public CategoryPurpose1Choice getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	/**
	 * InstrPrty is the only child checked with allowChild(0); the others pass -1 and positions 1
	 * to 5. A child that is accepted twice overwrites the stored field, and an unmatched name or
	 * namespace yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
				return instrPrty = new Priority2Code();
			} else if ("ClrChanl".equals(localName) && parser.allowChild( -1, 1)) {
				return clrChanl = new ClearingChannel2Code();
			} else if ("SvcLvl".equals(localName) && parser.allowChild( -1, 2)) {
				return svcLvl = new ServiceLevel8Choice();
			} else if ("LclInstrm".equals(localName) && parser.allowChild( -1, 3)) {
				return lclInstrm = new LocalInstrument2Choice();
			} else if ("SeqTp".equals(localName) && parser.allowChild( -1, 4)) {
				return seqTp = new SequenceType3Code();
			} else if ("CtgyPurp".equals(localName) && parser.allowChild( -1, 5)) {
				return ctgyPurp = new CategoryPurpose1Choice();
			}
		}
		return null;
	}

	/**
	 * The order here must match the positions given to the parser in createChild, since both
	 * describe the same child sequence.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElement(null, "ClrChanl", clrChanl);
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "SeqTp", seqTp);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
