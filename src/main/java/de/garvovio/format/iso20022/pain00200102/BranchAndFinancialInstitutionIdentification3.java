/*
 * Identifies a financial institution, with the institution identification passed to the
 * constructor and branch data added through a setter. While parsing, createChild fills both
 * fields. printValue writes FinInstnId before BrnchId.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifies a specific branch of a financial institution that is party to
the financial instrument.
 * <br/>
 * @see EbicsRootElement
 */
public class BranchAndFinancialInstitutionIdentification3 extends EbicsRootElement {
 private static final long serialVersionUID = 1L;

 @Override
 public String name() { return "BranchAndFinancialInstitutionIdentification3"; }

 @Override
 protected void addNamespaceDecls(EbicsPrintStream ps) {}

 /**
  * Has no setter, so outside parsing only the one-argument constructor fills it.
  */
 private FinancialInstitutionIdentification5Choice finInstnId;
 public FinancialInstitutionIdentification5Choice getFinInstnId() { return finInstnId; }

 private BranchData brnchId;
 public BranchData getBrnchId() { return brnchId; }
 public void setBrnchId(BranchData brnchId) {
  this.brnchId = brnchId;
 }

 public BranchAndFinancialInstitutionIdentification3(FinancialInstitutionIdentification5Choice finInstnId) { this.finInstnId = finInstnId;
 }

 public BranchAndFinancialInstitutionIdentification3() {}

 @Override
 protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
  if(parser.isParentUri(uri)) {
   if ("FinInstnId".equals(localName) && parser.allowChild(0))
    return finInstnId = new FinancialInstitutionIdentification5Choice();
   // BrnchId is admitted with allowChild(1) and FinInstnId with allowChild(0). When the element
   // closes, endElement checks index 0 through checkLastMandatory.
   if ("BrnchId".equals(localName) && parser.allowChild(1))
    return brnchId = new BranchData();
  }
  return null;
 }

 @Override
 protected void endElement(ElementParser parser) throws SAXException {
  parser.checkLastMandatory(0);
 }

 @Override
 protected void printValue(EbicsPrintStream ps) {
  ps.printElement(null, "FinInstnId", finInstnId);
  ps.printElement(null, "BrnchId", brnchId);
 }
}
