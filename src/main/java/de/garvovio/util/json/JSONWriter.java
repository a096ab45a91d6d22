/*
 * Writes JSON text to a Writer, with a line break and two spaces per nesting level before every
 * entry. A JSONizable's writeTo calls the attribute overloads, and writeObject wraps those calls
 * in braces; arrays are bracketed by arrayStart and arrayEnd, which must be called in pairs. The
 * fields indent and needComma are shared by all calls: indent is the current depth in spaces, and
 * needComma says whether the next entry at this level needs a preceding comma. Attribute overloads
 * given null write nothing, so absent values are left out instead of written as null.
 */
package de.garvovio.util.json;

import de.garvovio.vop.api.JSONDateTime;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class JSONWriter {
  /** The writer */
  private final Writer w;
  private final CharsetEncoder enc;
  private int indent;
  private boolean needComma;

  /**
   * A StringWriter is treated as UTF-8; other writers use their own encoding if it is known, and
   * the platform default otherwise.
   */
  public JSONWriter(Writer w) {
    this.w = w;
    Charset cs;
    if (w instanceof OutputStreamWriter) {
      cs = Charset.forName(((OutputStreamWriter)w).getEncoding());
    } else if (w instanceof StringWriter) {
      cs = StandardCharsets.UTF_8;
    } else {
      cs = Charset.defaultCharset();
    }
    this.enc = cs.newEncoder();
  }

  /**
   * Starts a new entry. The first entry at a level gets no comma but sets needComma, so later ones
   * do: with indent 4, the text before a second entry is ",\r\n    ".
   */
  private void indent() throws IOException {
    if (needComma) {
      w.write(',');
    } else {
      needComma = true;
    }
    w.write("\r\n");
    int i = indent;
    while (--i >= 0) {
      w.write(' ');
    }
  }

  public void write(String attribute, String value) throws IOException {
    if (value == null) {
      return;
    }
    indent();
    writeString(attribute);
    w.write(": ");
    writeString(value);
  }

  public void write(String attribute, String[] values) throws IOException {
    if (values == null) {
      return;
    }
    arrayStart(attribute);
    for (int i = 0; i < values.length; i++) {
      indent();
      writeString(values[i]);
    }
    arrayEnd();
  }

  public void writeStrings(String attribute, Iterable<String> values) throws IOException {
    if (values == null) {
      return;
    }
    arrayStart(attribute);
    for (String s: values) {
      indent();
      writeString(s);
    }
    arrayEnd();
  }

  public void write(String attribute, Enum<?> value) throws IOException {
    if (value == null) {
      return;
    }
    indent();
    writeString(attribute);
    w.write(": ");
    writeString(value.name());
  }

  public void write(String attribute, Number n) throws IOException {
    if (n == null) {
      return;
    }
    indent();
    writeString(attribute);
    w.write(": ");
    w.write(n.toString());
  }

  public void write(String attribute, Boolean b) throws IOException {
    if (b == null) {
      return;
    }
    indent();
    writeString(attribute);
    w.write(": ");
    w.write(b.toString());
  }

  public void write(String attribute, JSONizable o) throws IOException {
    if (o == null) {
      return;
    }
    indent();
    writeString(attribute);
    w.write(": ");
    writeObject(o);
  }

  public void write(String attribute, JSONizable[] os) throws IOException {
    if (os == null) {
      return;
    }
    arrayStart(attribute);
    for (int i = 0; i < os.length; i++) {
      indent();
      writeObject(os[i]);
    }
    arrayEnd();
  }

  public void write(String attribute, Iterable<? extends JSONizable> os) throws IOException {
    if (os == null) {
      return;
    }
    arrayStart(attribute);
    for (JSONizable o: os) {
      indent();
      writeObject(o);
    }
    arrayEnd();
  }

  public void writeObject(JSONizable o) throws IOException {
    w.write('{');
    // needComma is reset so the first attribute inside gets no comma. After writeTo it is cleared
    // again so the line of the closing brace has none, and then set so that a following sibling
    // gets one.
    needComma = false;
    indent += 2;
    o.writeTo(this);
    indent -= 2;
    needComma = false;
    indent();
    needComma = true;
    w.write('}');
  }

  private void writeString(String s) throws IOException {
    w.write('"');
    int nextToWrite = 0;
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      String toWrite;
      switch (ch) {
      case '"':
        toWrite = "\\\"";
        break;

      case '\\':
        toWrite = "\\\\";
        break;

      default:
        // Encodable characters are not written here; they are copied later in blocks through
        // nextToWrite. Control characters such as newline are always written as escape sequences.
        if (ch >= 0x20 && enc.canEncode(ch)) {
          continue;
        }
        // unicode escape sequence
        String hex = Integer.toHexString(ch);
        while (hex.length() < 4) {
          hex = "0" + hex;
        }
        toWrite = "\\u" + hex;
        break;
      }
      // Writes the pending run of plain characters before the escape.
      if (nextToWrite != i) {
        w.write(s, nextToWrite, i - nextToWrite);
      }
      w.write(toWrite);
      nextToWrite = i + 1;
    }
    if (nextToWrite != s.length()) {
      w.write(s, nextToWrite, s.length() - nextToWrite);
    }
    w.write('"');
  }

  /**
   * Must be followed by arrayEnd; each element is written as indent() plus a value.
   */
  public void arrayStart(String attribute) throws IOException {
    indent();
    writeString(attribute);
    w.write(": [");
    indent += 2;
    needComma = false;
  }

  public void arrayEnd() throws IOException {
    indent -= 2;
    needComma = false;
    indent();
    w.write(']');
    needComma = true;
  }

  public static void writeTo(Writer w, JSONizable msg) throws IOException {
    // The writer is neither flushed nor closed here.
    new JSONWriter(w).writeObject(msg);
  }

  /**
   * This is a convenience method in case we have a JSON object without knowing
   * it
   *
   * @param attr name of the attribute
   * @param o the object to write
   * @throws IOException
   */
  void writeObject(String attr, Object o) throws IOException {
    indent();
    writeString(attr);
    w.write(": ");
    write(o);
  }

  public void write(Object o) throws IOException {
    // The order of the checks matters: a JSONizable writes itself even if it is also an Iterable,
    // and any other object that is not an array or Iterable is wrapped in Pojo2JSON.
    if (o instanceof JSONizable) {
      writeObject((JSONizable) o);
    } else if (o instanceof String) {
      writeString((String) o);
    } else if (o instanceof Enum) {
      writeString(((Enum)o).name());
    } else if (o instanceof Number || o instanceof Boolean) {
      w.write(o.toString());
    } else if (o instanceof Date) {
      // Dates are written as strings in the form produced by JSONDateTime.toJSON.
      writeString(JSONDateTime.toJSON((Date) o));
    } else if (o == null) {
      w.write("null");
    } else {
      Class<?> c = o.getClass();
      if (c.isArray()) {
        // The bracket follows the attribute name or the element's indent directly; arrayEnd
        // reduces the indent again and closes the bracket on its own line.
        w.write('[');
        indent += 2;
        needComma = false;
        // Object arrays and primitive arrays are both read through reflection.
        int len = Array.getLength(o);
        for (int i = 0; i < len; i++) {
          indent();
          write(Array.get(o, i));
        }
        arrayEnd();
      } else if (Iterable.class.isAssignableFrom(c)) {
        w.write('[');
        indent += 2;
        needComma = false;
        Iterable<?> items = (Iterable<?>) o;
        for (Object item : items) {
          indent();
          write(item);
        }
        arrayEnd();
      } else {
        writeObject(new Pojo2JSON(o));
      }
    }
  }

}
