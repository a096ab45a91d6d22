/*
 * Models a header of seven children: message id, creation time, any number of authorisations,
 * transaction count, optional control sum, initiating party and optional forwarding agent.
 * createChild maps each incoming child name to a fresh object stored in its field. endElement
 * checks that the required children were seen, and printValue writes all seven in the same fixed
 * order the parser indexes them by. The constructor takes the four required children. ctrlSum and
 * fwdgAgt have setters, and authstns is filled through the list its getter returns.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Serialize/deserialize routines for pain.001.001.09
 */
public class GroupHeader85 extends EbicsElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  private Max35Text msgId;

  public Max35Text getMsgId() {
    return this.msgId;
  }

  private ISODateTime creDtTm;

  public ISODateTime getCreDtTm() {
    return this.creDtTm;
  }

  /** Optional list of `Authorisation1Choice` with a minimum of 0. */
  private List<Authorisation1Choice> authstns = new ArrayList<Authorisation1Choice>(0);

  /** Gets list of `Authorisation1Choice` with a minimum of 0. */
  public List<Authorisation1Choice> getAuthstns() {
    // The field itself is returned, so callers add authorisations to it directly and printValue
    // sees those additions.
    return this.authstns;
  }

  private Max15NumericText nbOfTxs;

  public Max15NumericText getNbOfTxs() {
    return this.nbOfTxs;
  }

  /** Optional child `DecimalNumber`. */
  private DecimalNumber ctrlSum;

  /** Gets child `DecimalNumber`. */
  public DecimalNumber getCtrlSum() {
    return this.ctrlSum;
  }

  /** Sets `ctrlSum`. */
  public void setCtrlSum(final DecimalNumber ctrlSum) {
    this.ctrlSum = ctrlSum;
  }

	private PartyIdentification135 initgPty;

	public PartyIdentification135 getInitgPty() {
		return this.initgPty;
	}

  /** Optional child `BranchAndFinancialInstitutionIdentification6`. */
  private BranchAndFinancialInstitutionIdentification6 fwdgAgt;

  /** Gets child `BranchAndFinancialInstitutionIdentification6`. */
  public BranchAndFinancialInstitutionIdentification6 getFwdgAgt() {
    return this.fwdgAgt;
  }

  /** Sets `fwdgAgt`. */
  public void setFwdgAgt(final BranchAndFinancialInstitutionIdentification6 fwdgAgt) {
    this.fwdgAgt = fwdgAgt;
  }

  public GroupHeader85(final Max35Text msgId, final ISODateTime creDtTm, final Max15NumericText nbOfTxs, final PartyIdentification135 initgPty) {
    this.msgId = msgId;
    this.creDtTm = creDtTm;
    this.nbOfTxs = nbOfTxs;
    this.initgPty = initgPty;
  }

  public GroupHeader85() {

  }

  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("MsgId".equals(localName) && parser.allowChild(0)) {
        return this.msgId = new Max35Text();
      }
      if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
        return this.creDtTm = new ISODateTime();
      }
      // Authstn is the only repeating child. Each match appends a new entry instead of replacing a
      // field, so three Authstn elements give a list of three in document order.
      if ("Authstn".equals(localName) && parser.allowOrIsChild(2)) {
        final Authorisation1Choice toReturn = new Authorisation1Choice();
        this.authstns.add(toReturn);
        return toReturn;
      }
      // Two-argument checks name the closest earlier required child first. NbOfTxs at position 3
      // follows CreDtTm at 1, past the optional Authstn at 2. InitgPty below, at 5, follows
      // NbOfTxs at 3, past the optional CtrlSum at 4.
      if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) {
        return this.nbOfTxs = new Max15NumericText();
      }
      if ("CtrlSum".equals(localName) && parser.allowChild(4)) {
        return this.ctrlSum = new DecimalNumber();
      }
			if ("InitgPty".equals(localName) && parser.allowChild(3, 5)) {
				return this.initgPty = new PartyIdentification135();
			}
      if ("FwdgAgt".equals(localName) && parser.allowChild(6)) {
        return this.fwdgAgt = new BranchAndFinancialInstitutionIdentification6();
      }
    }
    return null;
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // Index 5 is InitgPty, the last child the constructor requires; FwdgAgt at 6 is optional.
    parser.checkLastMandatory(5);
  }

  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElement(null, "MsgId", this.msgId);
    ps.printElement(null, "CreDtTm", this.creDtTm);
    ps.printElements(null, "Authstn", this.authstns);
    ps.printElement(null, "NbOfTxs", this.nbOfTxs);
    ps.printElement(null, "CtrlSum", this.ctrlSum);
    ps.printElement(null, "InitgPty", this.initgPty);
    ps.printElement(null, "FwdgAgt", this.fwdgAgt);
  }

}
