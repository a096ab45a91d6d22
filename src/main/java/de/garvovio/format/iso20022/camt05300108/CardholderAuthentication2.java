/*
 * Holds the two required children of a cardholder authentication block. They are filled either by
 * the two-argument constructor or by the parser calling createChild as each child tag arrives, and
 * printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardholderAuthentication2 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private AuthenticationMethod1Code authntcnMtd;

   public AuthenticationMethod1Code getAuthntcnMtd() {
      return this.authntcnMtd;
   }

   private AuthenticationEntity1Code authntcnNtty;

   public AuthenticationEntity1Code getAuthntcnNtty() {
      return this.authntcnNtty;
   }

   public CardholderAuthentication2(AuthenticationMethod1Code authntcnMtd, AuthenticationEntity1Code authntcnNtty) {
      this.authntcnMtd = authntcnMtd;
      this.authntcnNtty = authntcnNtty;
   }

   public CardholderAuthentication2() {
   }

   /**
    * Only children in the parent's namespace match. AuthntcnMtd takes slot 0 and AuthntcnNtty slot
    * 1, each match stores a fresh child in its field, and any other name yields null.
    */
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("AuthntcnMtd".equals(localName) && parser.allowChild(0)) {
         	return authntcnMtd = new AuthenticationMethod1Code();
         } if ("AuthntcnNtty".equals(localName) && parser.allowChild(1)) {
         	return authntcnNtty = new AuthenticationEntity1Code();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 1, AuthntcnNtty, is the last of the two children the full constructor requires.
      parser.checkLastMandatory(1);
   }

   @Override
   protected void printValue( EbicsPrintStream ps ) {
      ps.printElement(null, "AuthntcnMtd", this.authntcnMtd);
      ps.printElement(null, "AuthntcnNtty", this.authntcnNtty);
   }

}
