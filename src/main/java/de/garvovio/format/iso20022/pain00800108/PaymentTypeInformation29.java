/*
 * Describes how a payment is handled (priority, service levels, local instrument, sequence type
 * and category purpose) and parses or prints these as InstrPrty, SvcLvl, LclInstrm, SeqTp and
 * CtgyPurp. createChild stores each single child in its field and appends each SvcLvl occurrence
 * to svcLvls. printValue writes them back in the same order. The class adds no endElement check of
 * its own.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTypeInformation29 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Priority2Code instrPrty;

	public Priority2Code getInstrPrty() {
		return instrPrty;
	}

	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}

	/**
	 * Starts empty rather than null and has no setter, so getSvcLvls always returns a list that
	 * can be iterated or appended to.
	 */
	private List<ServiceLevel8Choice> svcLvls = new ArrayList<>(0);
	private LocalInstrument2Choice lclInstrm;
	private SequenceType3Code seqTp;
	private CategoryPurpose1Choice ctgyPurp;

	public List<ServiceLevel8Choice> getSvcLvls() {
		return svcLvls;
	}

	public LocalInstrument2Choice getLclInstrm() {
		return lclInstrm;
	}

	public void setLclInstrm(LocalInstrument2Choice lclInstrm) {
		this.lclInstrm = lclInstrm;
	}

	public SequenceType3Code getSeqTp() {
		return seqTp;
	}

	public void setSeqTp(SequenceType3Code seqTp) {
		this.seqTp = seqTp;
	}

	public CategoryPurpose1Choice getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Positions run from 0 for InstrPrty to 4 for CtgyPurp; each SvcLvl tag adds a new entry,
		// so two such tags give a list of size two.
		if (parser.isParentUri(uri)) {
			if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
				return instrPrty = new Priority2Code();
			} else if ("SvcLvl".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				ServiceLevel8Choice toReturn = new ServiceLevel8Choice();
				svcLvls.add(toReturn);
				return toReturn;
			} else if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2)) {
				return lclInstrm = new LocalInstrument2Choice();
			} else if ("SeqTp".equals(localName) && parser.allowChild(-1, 3)) {
				return seqTp = new SequenceType3Code();
			} else if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 4)) {
				return ctgyPurp = new CategoryPurpose1Choice();
			}
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElements(null, "SvcLvl", svcLvls);
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "SeqTp", seqTp);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}

}
