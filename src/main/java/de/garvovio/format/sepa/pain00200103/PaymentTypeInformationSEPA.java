/*
 * Holds five optional payment type details, each parsed into its own field and printed back in the
 * same order. createChild routes each tag in the parent's namespace to a new child at sequence
 * position 0 to 4. Every child has minOccurs 0, and the class has no endElement override.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformationSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/** 
	 * <xs:element name="InstrPrty" type="Priority2Code" minOccurs="0"/>
	 */
	private Priority2Code instrPrty;
	
	public Priority2Code getInstrPrty() {
		return instrPrty;
	}
	
	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}
	
	/** 
	 * <xs:element name="SvcLvl" type="ServiceLevel" minOccurs="0"/>
	 */
	private ServiceLevel svcLvl;
	
	public ServiceLevel getSvcLvl() {
		return svcLvl;
	}
	
	public void setSvcLvl(ServiceLevel svcLvl) {
		this.svcLvl = svcLvl;
	}
	
	/** 
	 * <xs:element name="LclInstrm" type="LocalInstrumentSEPA" minOccurs="0"/>
	 */
	private LocalInstrumentSEPA lclInstrm;
	
	public LocalInstrumentSEPA getLclInstrm() {
		return lclInstrm;
	}
	
	public void setLclInstrm(LocalInstrumentSEPA lclInstrm) {
		this.lclInstrm = lclInstrm;
	}
	
	/** 
	 * <xs:element name="SeqTp" type="SequenceType1Code" minOccurs="0"/>
	 */
	private SequenceType1Code seqTp;
	
	public SequenceType1Code getSeqTp() {
		return seqTp;
	}
	
	public void setSeqTp(SequenceType1Code seqTp) {
		this.seqTp = seqTp;
	}
	
	/** 
	 * <xs:element name="CtgyPurp" type="CategoryPurposeSEPA" minOccurs="0"/>
	 */
	private CategoryPurposeSEPA ctgyPurp;
	
	public CategoryPurposeSEPA getCtgyPurp() {
		return ctgyPurp;
	}
	
	public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Position 0 uses the single-argument form, while later elements pass -1 and their
			// position. These indices follow the declaration order that printValue also uses.
			if ("InstrPrty".equals(localName) && parser.allowChild(0)) return instrPrty = new Priority2Code();
			if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1)) return svcLvl = new ServiceLevel();
			if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2)) return lclInstrm = new LocalInstrumentSEPA();
			if ("SeqTp".equals(localName) && parser.allowChild(-1, 3)) return seqTp = new SequenceType1Code();
			if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 4)) return ctgyPurp = new CategoryPurposeSEPA();
		}
		// Unknown tags, and tags from another namespace, give null.
		return null;
	}
	
	/**
	 * Output order mirrors the schema sequence. Reordering these calls would write elements in an
	 * order that the createChild positions do not expect on reading.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "SeqTp", seqTp);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
	
}
