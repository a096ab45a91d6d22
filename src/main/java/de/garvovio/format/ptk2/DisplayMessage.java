/*
 * Lets a message write its own text for a locale into a caller's builder.
 */
package de.garvovio.format.ptk2;

import java.io.Serializable;
import java.util.Locale;

public interface DisplayMessage extends Serializable {
  public void appendText(Locale locale, StringBuilder sb);
}
