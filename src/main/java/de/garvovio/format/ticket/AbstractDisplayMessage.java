/*
 * Base for text tickets: appendText binds a buffer, a locale and a resource bundle named after
 * this class, then calls the subclass's append. append writes CRLF-terminated lines through the
 * helpers below. Labels come from the bundle, and key-value lines are aligned to keyWidth, which
 * must be set through calculateKeyWidth or the enlarge methods before writing them.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.DisplayMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

public abstract class AbstractDisplayMessage implements DisplayMessage {

    public static final long serialVersionUID = 1L;

    /**
     * Valid only while appendText runs and excluded from serialization.
     */
    protected transient StringBuilder buffer;
    protected transient ResourceBundle bundle;
    protected transient Locale locale;
    protected transient int keyWidth;

    public void appendText(Locale _locale, StringBuilder _buffer) {
        this.buffer = _buffer;
        this.locale = _locale;
        this.bundle = ResourceBundle.getBundle(AbstractDisplayMessage.class.getName(), _locale);
        append();
    }

    protected abstract void append();
    
    public void mainSeparator() {
        buffer.append("    ================================================================").append("\r\n");
    }

    public void minorSeparator() {
        buffer.append("    ----------------------------------------------------------------").append("\r\n");
    }

    public void writeLine(final String key) {
        // An unknown key makes bundle.getString throw MissingResourceException.
        buffer.append("     ").append(bundle.getString(key)).append("\r\n");
    }

    public void writeKeyValue(final String bundleKey, final String value) {
        // A null value writes nothing, so optional fields drop out of the output.
        if (value == null) {
            return;
        }
        writeRawKeyValue(bundle.getString(bundleKey), value);
    }

    public void writeRawKeyValue(final String rawKey, final String value) {
        if (value == null) {
            return;
        }
        buffer.append("     ").append(rawKey);
        int i = rawKey.length();
        // Checked only with assertions enabled; a longer key gets no padding and shifts the value
        // right.
        assert (i <= keyWidth);
        // pad the key up to keyWidth, then cut the value to fit the line
        while (i++ < keyWidth) {
            buffer.append(' ');
        }
        // Example: keyWidth 12 and a key of length 6 add six spaces, and the loop leaves i at 13.
        // The value is then cut to 70 - 13 = 57 characters.
        i = 70 - i;
        buffer.append(": ").append(value, 0, (i < value.length()) ? i : value.length()).append("\r\n");
    }

    protected void calculateKeyWidth(final String... keys) {
        // Reset first, so the result is one more than the longest label given here.
        keyWidth = 0;
        for (String key : keys) {
            enlargeKeyWidth(key);
        }
    }

    protected void enlargeKeyWidth(String key) {
        enlargeRawKeyWidth(bundle.getString(key));
    }

    protected void enlargeRawKeyWidth(final String rawKey) {
        final int l = rawKey.length();
        // A label of length 10 against width 0 gives 11; an equal-length label also widens by one,
        // and a shorter one leaves the width unchanged.
        if (l >= keyWidth) {
            keyWidth = l + 1; // always leave 1 space!
        }
    }

    @Override
    public String toString() {
        StringBuilder toReturn = new StringBuilder();
        appendText(Locale.getDefault(), toReturn);
        return toReturn.toString();

    }

    public void writeDate(String bundleKey, String dateFormatKey, Date date) {
        if (date == null) {
            return;
        }
        // The date pattern is read from the bundle, so the format follows the locale.
        final SimpleDateFormat sdf = new SimpleDateFormat(this.bundle.getString(dateFormatKey));
        writeKeyValue(bundleKey, sdf.format(date));
    }

}
