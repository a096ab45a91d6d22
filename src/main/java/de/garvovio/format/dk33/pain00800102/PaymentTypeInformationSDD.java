/*
 * Models a block with four children in fixed order: SvcLvl, LclInstrm and SeqTp, which the full
 * constructor requires, followed by CtgyPurp, which has a setter. Parsing maps each element name
 * to its index 0 to 3 and creates a fresh field value. endElement then runs the mandatory check,
 * and printValue writes the children back in the same order.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSDD extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * @see #getSvcLvl()
	 */
	private ServiceLevel svcLvl;

	public ServiceLevel getSvcLvl() {
		return svcLvl;
	}
	


	/**
	 * @see #getLclInstrm()
	 */
	private LocalInstrumentSEPA lclInstrm;

	public LocalInstrumentSEPA getLclInstrm() {
		return lclInstrm;
	}
	


	/**
	 * @see #getSeqTp()
	 */
	private SequenceType1Code seqTp;

	public SequenceType1Code getSeqTp() {
		return seqTp;
	}
	


	/**
	 * @see #getCtgyPurp()
	 * @see #setCtgyPurp(CategoryPurposeSEPA)
	 */
	private CategoryPurposeSEPA ctgyPurp;

	public CategoryPurposeSEPA getCtgyPurp() {
		return ctgyPurp;
	}

	/**
	 * @param ctgyPurp
	 * @see #getCtgyPurp()
	 */
	public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	
	/**
	 * Create a new instance
	 *
	 * @param svcLvl
	 * @param lclInstrm
	 * @param seqTp
	 */
	public  PaymentTypeInformationSDD(ServiceLevel svcLvl, LocalInstrumentSEPA lclInstrm, SequenceType1Code seqTp) {
		this.svcLvl = svcLvl;
		this.lclInstrm = lclInstrm;
		this.seqTp = seqTp;
	}


	/**
	 * Parser constructor
	 */
	public  PaymentTypeInformationSDD() {
		// Do nothing...
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {

		if (! parser.isParentUri(uri)) {
			// not for me.
			return null;
		}


		// Every branch here uses the single-argument allowChild, because each child directly
		// follows a required one or is the first, so no separate anchor index appears.
		if ("SvcLvl".equals(localName) && parser.allowChild(0)) {
			return svcLvl = new ServiceLevel();
		}


		if ("LclInstrm".equals(localName) && parser.allowChild(1)) {
			return lclInstrm = new LocalInstrumentSEPA();
		}


		if ("SeqTp".equals(localName) && parser.allowChild(2)) {
			return seqTp = new SequenceType1Code();
		}


		if ("CtgyPurp".equals(localName) && parser.allowChild(3)) {
			return ctgyPurp = new CategoryPurposeSEPA();
		}

		return null;
	}
	/**
	 * Passes 2, the index of SeqTp, the last of the three children the full constructor requires;
	 * CtgyPurp at index 3 comes after it.
	 */
	@Override
		protected void endElement(ElementParser parser)
				throws SAXException {
			// Check mandatory elems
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
