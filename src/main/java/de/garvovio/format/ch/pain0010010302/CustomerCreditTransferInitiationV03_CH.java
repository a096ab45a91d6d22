/*
 * Models a credit transfer initiation holding one group header and a list of payment instruction
 * blocks, filled while parsing and written back in the same order. During parsing, createChild
 * stores a new GroupHeader32_CH for GrpHdr, or appends a new PaymentInstructionInformation3_CH for
 * each PmtInf, and returns it for the parser to fill. endElement runs the parser's mandatory check
 * with index 1, the PmtInf position. printValue writes GrpHdr first, then every entry of pmtInfs.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerCreditTransferInitiationV03_CH extends EbicsElement{

	private static final long serialVersionUID=1L;

	private GroupHeader32_CH grpHdr;
	public GroupHeader32_CH getGrpHdr(){ return grpHdr; }

	private List<PaymentInstructionInformation3_CH> pmtInfs=new ArrayList<PaymentInstructionInformation3_CH>(1);
	public List<PaymentInstructionInformation3_CH> getPmtInfs(){ return pmtInfs; }

	public CustomerCreditTransferInitiationV03_CH(GroupHeader32_CH grpHdr){
		this.grpHdr=grpHdr;
	}

	/**
	 * Stores the given list itself, so PmtInf elements parsed into this object later are appended
	 * to the caller's list.
	 */
	public CustomerCreditTransferInitiationV03_CH(GroupHeader32_CH grpHdr,List<PaymentInstructionInformation3_CH> pmtInfs){
		this.grpHdr=grpHdr;
		this.pmtInfs=pmtInfs;
	}

	public CustomerCreditTransferInitiationV03_CH(){	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException{
		if(parser.isParentUri(uri)){
			if("GrpHdr".equals(localName) && parser.allowChild(0))
				return grpHdr=new GroupHeader32_CH();
			// PmtInf uses allowOrIsChild where the other children use allowChild, and each match
			// adds one more entry to pmtInfs.
			if("PmtInf".equals(localName) && parser.allowOrIsChild(1)){
				PaymentInstructionInformation3_CH toReturn=new PaymentInstructionInformation3_CH();
				pmtInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"GrpHdr",grpHdr);
		ps.printElements(null,"PmtInf",pmtInfs);
	}
}
