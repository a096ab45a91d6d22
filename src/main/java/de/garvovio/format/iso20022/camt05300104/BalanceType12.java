package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link BalanceType12}.
 *
 * <p>Identifies the type of the balance amount for a cash account.
 */
public class BalanceType12 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private BalanceType5Choice cdOrPrtry;
  private BalanceSubType1Choice subTp;

  /** Get <code>CdOrPrtry</code> ({@link #cdOrPrtry}). */
  public BalanceType5Choice getCdOrPrtry() {
    return cdOrPrtry;
  }

  /** Get <code>SubTp</code> ({@link #subTp}). */
  public BalanceSubType1Choice getSubTp() {
    return subTp;
  }

  /** Set <code>SubTp</code> ({@link #subTp}). */
  public void setSubTp(BalanceSubType1Choice subTp) {
    this.subTp = subTp;
  }

  /** Constructor to create an instance with only the mandatory <code>CdOrPrtry</code> field. */
  public BalanceType12(BalanceType5Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }

  /** Constructor for the empty instance. */
  public BalanceType12() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      // CdOrPrtry at position 0 must come before the optional SubTp at position 1.
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
        return (cdOrPrtry = new BalanceType5Choice());
      }
      if ("SubTp".equals(localName) && parser.allowChild(1)) {
        return (subTp = new BalanceSubType1Choice());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Only CdOrPrtry is mandatory; SubTp may be left out.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "SubTp", subTp);
  }
}
