package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Set of elements used to further specify the type of transaction.
public class PaymentTypeInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	// Agreement under which or rules under which the transaction is processed.
	private ServiceLevelSEPA svcLvl; // Mandatory
	// User community specific instrument.
	private LocalInstrumentSEPA lclInstrm; // Mandatory
	// The sequence in case of a direct debit initiation.
	private SequenceType1Code seqTp; // Mandatory
	// Specifies the purpose of the SDD Collection.
	private CategoryPurposeSEPA ctgyPurp; // Optional
	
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
		if (parser.isParentUri(uri)) {
			if ("SvcLvl".equals(localName) && parser.allowChild(0))
				return (svcLvl = new ServiceLevelSEPA());
			if ("LclInstrm".equals(localName) && parser.allowChild(1))
				return (lclInstrm = new LocalInstrumentSEPA());
			if ("SeqTp".equals(localName) && parser.allowChild(2))
				return (seqTp = new SequenceType1Code());
			if ("CtgyPurp".equals(localName) && parser.allowChild(3))
				return (ctgyPurp = new CategoryPurposeSEPA());
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 2 is SeqTp, the last mandatory child; CtgyPurp at index 3 is optional, so the
		// check stops before it.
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
