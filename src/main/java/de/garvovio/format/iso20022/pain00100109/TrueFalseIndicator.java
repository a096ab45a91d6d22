package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Falls hinter einem Indikator im
Instruction-Block vermerkt ist, dass nur die Werte true oder false gültig
sind, ist dem Element der XML-Datentyp boolean zugewiesen.
 * @see EbicsRootElement
 * @see BooleanElement
 */
public class TrueFalseIndicator extends BooleanElement {
 private static final long serialVersionUID = 1L;
 public TrueFalseIndicator(boolean value) {
  super(value);
 }
 /**
  * No-argument form for the parser, which fills the boolean value while reading the element.
  */
 public TrueFalseIndicator() {}
}
