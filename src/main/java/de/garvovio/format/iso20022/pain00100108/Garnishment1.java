package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Object model for Ebics element <b>Garnishment1</b> type.</p>
 * <h4>Documentation:</h4>
 * <pre>
 * Details of a garnishment.
 * </pre>
 */
public class Garnishment1
	extends EbicsElement
{
	//******************************************************************************************************************
	// Constants
	//******************************************************************************************************************
	/** Type-ID */
	private static final long serialVersionUID = 1L;
	
	//******************************************************************************************************************
	// Properties
	//******************************************************************************************************************
	/** 
	 * <p>Property of element <b>tp</b> of type <b>GarnishmentType1</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Type of the garnishment.
	 * </pre>
	 */
	private GarnishmentType1 tp;

	/* Getter */
	public GarnishmentType1 getTp(){return tp;}

	/** 
	 * <p>Property of element <b>grnshee</b> of type <b>PartyIdentification43</b>.</p>
	 */
	private PartyIdentification43 grnshee;

	/* Getter */
	public PartyIdentification43 getGrnshee(){return grnshee;}
	/** Setter (to mark optional elements) */
	public void setGrnshee(PartyIdentification43 grnshee){this.grnshee=grnshee;}

	/** 
	 * <p>Property of element <b>grnshmtAdmstr</b> of type <b>PartyIdentification43</b>.</p>
	 */
	private PartyIdentification43 grnshmtAdmstr;

	/* Getter */
	public PartyIdentification43 getGrnshmtAdmstr(){return grnshmtAdmstr;}
	/** Setter (to mark optional elements) */
	public void setGrnshmtAdmstr(PartyIdentification43 grnshmtAdmstr){this.grnshmtAdmstr=grnshmtAdmstr;}

	/** 
	 * <p>Property of element <b>refNb</b> of type <b>Max140Text</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Reference number of the garnishment.
	 * </pre>
	 */
	private Max140Text refNb;

	/* Getter */
	public Max140Text getRefNb(){return refNb;}
	/** Setter (to mark optional elements) */
	public void setRefNb(Max140Text refNb){this.refNb=refNb;}

	/** 
	 * <p>Property of element <b>dt</b> of type <b>ISODate</b>.</p>
	 */
	private ISODate dt;

	/* Getter */
	public ISODate getDt(){return dt;}
	/** Setter (to mark optional elements) */
	public void setDt(ISODate dt){this.dt=dt;}

	/** 
	 * <p>Property of element <b>rmtdAmt</b> of type <b>ActiveOrHistoricCurrencyAndAmount</b>.</p>
	 */
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	/* Getter */
	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt(){return rmtdAmt;}
	/** Setter (to mark optional elements) */
	public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt){this.rmtdAmt=rmtdAmt;}

	/** 
	 * <p>Property of element <b>fmlyMdclInsrncInd</b> of type <b>TrueFalseIndicator</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Indicates whether family medical insurance is covered.
	 * </pre>
	 */
	private TrueFalseIndicator fmlyMdclInsrncInd;

	/* Getter */
	public TrueFalseIndicator getFmlyMdclInsrncInd(){return fmlyMdclInsrncInd;}
	/** Setter (to mark optional elements) */
	public void setFmlyMdclInsrncInd(TrueFalseIndicator fmlyMdclInsrncInd){this.fmlyMdclInsrncInd=fmlyMdclInsrncInd;}

	/** 
	 * <p>Property of element <b>mplyeeTermntnInd</b> of type <b>TrueFalseIndicator</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Indicates whether the employment has been terminated.
	 * </pre>
	 */
	private TrueFalseIndicator mplyeeTermntnInd;

	/* Getter */
	public TrueFalseIndicator getMplyeeTermntnInd(){return mplyeeTermntnInd;}
	/** Setter (to mark optional elements) */
	public void setMplyeeTermntnInd(TrueFalseIndicator mplyeeTermntnInd){this.mplyeeTermntnInd=mplyeeTermntnInd;}

	
	//******************************************************************************************************************
	// Constructor
	//******************************************************************************************************************
	/** Constructor for mandatory parameters */
	public Garnishment1(GarnishmentType1 tp){this.tp = tp;}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	public Garnishment1(){}
	
	/** Create an element by its tag name. */
	@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
	{
		// Only tags from this element's namespace path become children; others return null.
		if(parser.isParentUri(pathUri))
		{
			// Tp is slot 0 and is checked as mandatory in endElement; the later slots must keep
			// the schema order.
			if("Tp".equals(name)&&parser.allowChild(0)) return tp = new GarnishmentType1();
			// Grnshee passes only a single slot index, unlike the (0, n) form used by the elements
			// after it.
			if("Grnshee".equals(name)&&parser.allowChild(1)) return grnshee = new PartyIdentification43();
			// The (0, n) form is used from here to the end for slots 2 to 7. Keep the indices in
			// step with the printValue order below.
			if("GrnshmtAdmstr".equals(name)&&parser.allowChild(0,2)) return grnshmtAdmstr = new PartyIdentification43();
			if("RefNb".equals(name)&&parser.allowChild(0,3)) return refNb = new Max140Text();
			if("Dt".equals(name)&&parser.allowChild(0,4)) return dt = new ISODate();
			if("RmtdAmt".equals(name)&&parser.allowChild(0,5)) return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
			if("FmlyMdclInsrncInd".equals(name)&&parser.allowChild(0,6)) return fmlyMdclInsrncInd = new TrueFalseIndicator();
			if("MplyeeTermntnInd".equals(name)&&parser.allowChild(0,7)) return mplyeeTermntnInd = new TrueFalseIndicator();
		}
		return null;
	}

	/** Check data */
	@Override protected void endElement(ElementParser parser) throws SAXException
	{
		// Slot 0 (Tp) is mandatory. Closing a Garnishment without Tp raises a SAXException through
		// the parser.
		parser.checkLastMandatory(0);
	}

	/** Print to stream */
	@Override protected void printValue(EbicsPrintStream ps)
	{
		// The order here must match the schema sequence used in createChild. Optional fields left
		// null are handed on to printElement as they are.
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Grnshee",grnshee);
		ps.printElement(null,"GrnshmtAdmstr",grnshmtAdmstr);
		ps.printElement(null,"RefNb",refNb);
		ps.printElement(null,"Dt",dt);
		ps.printElement(null,"RmtdAmt",rmtdAmt);
		ps.printElement(null,"FmlyMdclInsrncInd",fmlyMdclInsrncInd);
		ps.printElement(null,"MplyeeTermntnInd",mplyeeTermntnInd);
	}
}
