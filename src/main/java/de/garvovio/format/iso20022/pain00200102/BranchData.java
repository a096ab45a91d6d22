/*
 * Holds a branch's identifier, name and postal address. Each can be set through a setter or filled
 * by createChild while parsing, and printValue writes them back in the order Id, Nm, PstlAdr.
 * There is no endElement override, so no mandatory check runs when the element closes.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification, name and postal address of a branch of a financial institution.
 * <br/>
 * @see EbicsRootElement
 */
public class BranchData extends EbicsRootElement {
 private static final long serialVersionUID = 1L;

 @Override
 public String name() { return "BranchData"; }

 @Override
 protected void addNamespaceDecls(EbicsPrintStream ps) {}

 private Max35Text id;
 public Max35Text getId() { return id; }
 public void setId(Max35Text id) {
  this.id = id;
 }

 /**
  * Name by which an agent is known and which is usually used to identify that agent.
  */
 private Max35Text nm;
 public Max35Text getNm() { return nm; }
 public void setNm(Max35Text nm) {
  this.nm = nm;
 }

 private PostalAddress1 pstlAdr;
 public PostalAddress1 getPstlAdr() { return pstlAdr; }
 public void setPstlAdr(PostalAddress1 pstlAdr) {
  this.pstlAdr = pstlAdr;
 }

 @Override
 protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
  if(parser.isParentUri(uri)) {
   // Id is admitted with allowChild(0), and the two later names with allowChild(-1, n), where n is
   // 1 for Nm and 2 for PstlAdr. Any other name or namespace yields null.
   if ("Id".equals(localName) && parser.allowChild(0))
    return id = new Max35Text();
   if ("Nm".equals(localName) && parser.allowChild(-1, 1))
    return nm = new Max35Text();
   if ("PstlAdr".equals(localName) && parser.allowChild(-1, 2))
    return pstlAdr = new PostalAddress1();
  }
  return null;
 }

 @Override
 protected void printValue(EbicsPrintStream ps) {
  ps.printElement(null, "Id", id);
  ps.printElement(null, "Nm", nm);
  ps.printElement(null, "PstlAdr", pstlAdr);
 }
}
