/*
 * Root of the payment message: one group header followed by a list of payment instruction blocks.
 * Parsing builds the header and appends one PaymentInstructionInformation1 per PmtInf tag in
 * document order. printValue writes the header and then the whole list.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain_001_001_02 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	  private GroupHeader1 grpHdr;
	    public GroupHeader1 getGrpHdr() { return grpHdr; }

	  /**
	   * Starts as an empty list so the parser can append without a null check. The two-argument
	   * constructor replaces it with the caller's list object, and later parsed entries are then
	   * added to that same list.
	   */
	  private List<PaymentInstructionInformation1> pmtInfs = new ArrayList<PaymentInstructionInformation1>(1);
	    public List<PaymentInstructionInformation1> getPmtInfs() { return pmtInfs; }

	  public Pain_001_001_02(GroupHeader1 grpHdr, List<PaymentInstructionInformation1> pmtInfs) {
	    this.grpHdr = grpHdr;
	    this.pmtInfs = pmtInfs;
	  }

	  public Pain_001_001_02(GroupHeader1 grpHdr) {
	    this.grpHdr = grpHdr;
	  }

	  public Pain_001_001_02() {
	  }

	  @Override
	  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
	          throws SAXException
	  {
	    if (parser.isParentUri(uri)) {
	      if ("GrpHdr".equals(localName) &&  parser.allowChild(0)) {
	        return grpHdr = new GroupHeader1();
	      } else if ("PmtInf".equals(localName) &&  parser.allowOrIsChild(1)) {
	        PaymentInstructionInformation1 toReturn = new PaymentInstructionInformation1();
	        pmtInfs.add(toReturn);
	        return toReturn;
	      }
	    }
	    return null;
	  }

	  @Override
	  protected void endElement(ElementParser parser) throws SAXException {
	    // 1 is the PmtInf position used in createChild; change both together.
	    parser.checkLastMandatory(1);
	  }

	  @Override
	  protected void printValue(EbicsPrintStream ps) {
	    ps.printElement(null, "GrpHdr", grpHdr);
	    ps.printElements(null, "PmtInf", pmtInfs);
	  }
}
