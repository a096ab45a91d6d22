/*
 * Renders stored text lines between the bundle's SEP text, each on its own row indented by five
 * spaces. When a second array is given, the first lines appear under a FIRST label, and the last
 * lines follow a blank row under a LAST label.
 */
package de.garvovio.format;

import de.garvovio.format.ptk2.DisplayMessage;

import java.util.Locale;
import java.util.ResourceBundle;

class TextProtocolMessage implements DisplayMessage {

	private static final long serialVersionUID = 1L;

	private final String[] firstLines;

	private final String[] lastLines;
	
	TextProtocolMessage(String[] allLines) {
		this(allLines, null);
	}

	TextProtocolMessage(String[] firstLines, String[] lastLines) {
		this.firstLines = firstLines;
		this.lastLines = lastLines;
	}

	@Override
	public void appendText(Locale locale, StringBuilder text) {
		ResourceBundle b = ResourceBundle.getBundle("de.garvovio.format.TextProtocolMessage", locale);
		text.append("    ").append(b.getString("SEP"));
		// A null lastLines means the whole text fits in firstLines, so no labels are written.
		if (lastLines != null) {
			// multiline
			text.append("\r\n").append("     ").append(b.getString("FIRST"));
		}
		for (int i = 0; i < firstLines.length; i++) {
			text.append("\r\n").append("     ");
			text.append(firstLines[i]);
		}
		if (lastLines != null) {
			// multiline
			text.append("\r\n").append("\r\n").append("     ").append(b.getString("LAST"));
			for (int i = 0; i < lastLines.length; i++) {
				text.append("\r\n").append("     ");
				text.append(lastLines[i]);
			}
		}
		text.append("\r\n").append("    ").append(b.getString("SEP")).append("\r\n");
	}

}
