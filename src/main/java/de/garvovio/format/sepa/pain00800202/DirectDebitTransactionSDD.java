/*
 * Carries the mandate information of one direct debit and an optional creditor scheme
 * identification. These are read in that order by createChild or set directly. endElement runs the
 * parser check with MndtRltdInf as the last mandatory child. printValue writes the two children in
 * the same order.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionSDD extends EbicsElement{
	private static final long serialVersionUID = 1L;

  /**
   * Getter for {@link #mndtRltdInf}.
   *
   * @see #mndtRltdInf
   */
  private MandateRelatedInformationSDD mndtRltdInf;
  public MandateRelatedInformationSDD getMndtRltdInf() { return mndtRltdInf; }

  /**
   * Getter for {@link #cdtrSchmeId}.
   *
   * @see #cdtrSchmeId
   */
  private PartyIdentificationSEPA3 cdtrSchmeId;
  public PartyIdentificationSEPA3 getCdtrSchmeId() { return cdtrSchmeId; }
  /**
   * CdtrSchmeId is optional, so it alone gets a setter; the mandate comes through the constructor
   * or parsing.
   */
  public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId) { this.cdtrSchmeId = cdtrSchmeId; }

  /**
   * Konstruktor for DirectDebitTransactionSDD.
   */
  public DirectDebitTransactionSDD(MandateRelatedInformationSDD mndtRltdInf) {
    super();
    this.mndtRltdInf = mndtRltdInf;
  }

  /**
   * Konstruktor for DirectDebitTransactionSDD. Bitte setzen Sie mndtRltdInf selbst.
   */
  public DirectDebitTransactionSDD() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)throws SAXException {
    if (parser.isParentUri(uri)) {
        // Positions are 0 for MndtRltdInf and 1 for CdtrSchmeId; a CdtrSchmeId before MndtRltdInf
        // fails the order check.
        if ("MndtRltdInf".equals(localName) && parser.allowChild(0)) {  // Order: MndtRltdInf, CdtrSchmeId
          return this.mndtRltdInf = new MandateRelatedInformationSDD();
        }
        if ("CdtrSchmeId".equals(localName) && parser.allowChild(1)) {
          return this.cdtrSchmeId = new PartyIdentificationSEPA3();
        }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 marks MndtRltdInf as the only mandatory child; CdtrSchmeId at 1 may be absent.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "MndtRltdInf", mndtRltdInf);
    ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
  }
}
