/*
 * Holds the six children of a payment type element. SvcLvl can occur several times and is kept in
 * a list. createChild maps each incoming tag to its field, replacing a single field or appending
 * to svcLvls, and printValue writes the fields back in the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTypeInformation27 extends EbicsElement {
	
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
	
	/**
	 * The list is never null. The getter returns this list itself, so callers add
	 * ServiceLevel8Choice entries to it, and parsing appends one entry for each SvcLvl tag.
	 */
	private List<ServiceLevel8Choice> svcLvls = new ArrayList<ServiceLevel8Choice>(0);
	
	public List<ServiceLevel8Choice> getSvcLvls() {
		return svcLvls;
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
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// A child outside this element's namespace is refused by returning null.
		if (!parser.isParentUri(uri))
			return null;

		// InstrPrty takes position 0 through allowChild(0). ClrChanl, SvcLvl, LclInstrm, SeqTp and
		// CtgyPurp take positions 1 to 5 with -1 as the first argument, and that numbering must
		// follow the order of the branches.
		if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
			return instrPrty = new Priority2Code();
		}

		if ("ClrChanl".equals(localName) && parser.allowChild(-1, 1)) {
			return clrChanl = new ClearingChannel2Code();
		}

		// allowOrIsChild lets SvcLvl be admitted again at position 2, so two SvcLvl tags produce
		// two list entries rather than one overwritten field.
		if ("SvcLvl".equals(localName) && parser.allowOrIsChild(-1, 2)) {
			ServiceLevel8Choice toReturn = new ServiceLevel8Choice();
			svcLvls.add(toReturn);
			return toReturn;
		}

		if ("LclInstrm".equals(localName) && parser.allowChild(-1, 3)) {
			return lclInstrm = new LocalInstrument2Choice();
		}

		if ("SeqTp".equals(localName) && parser.allowChild(-1, 4)) {
			return seqTp = new SequenceType3Code();
		}

		if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 5)) {
			return ctgyPurp = new CategoryPurpose1Choice();
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElement(null, "ClrChanl", clrChanl);
		// Writes each list entry as its own SvcLvl element between ClrChanl and LclInstrm, which
		// keeps the position used during parsing.
		ps.printElements(null, "SvcLvl", svcLvls);
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "SeqTp", seqTp);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
	
}
