/*
 * Parses one JSON object that is pushed in one character at a time, through write calls or the
 * static parse methods. The result goes into either a generic JSONObject or a JSONParsable that
 * pulls its own attributes. The field handler holds the current state, and each state handler
 * keeps a parent, so nested objects, arrays and scalar readers form a stack: a reader that
 * finishes passes its value to the parent through setResult and makes the parent current again.
 * For a JSONParsable, the parser calls handleAttribute, and the object must answer during that
 * call through the getters, setObject or startList/startArray, since the shared current fields
 * carry values both ways. close succeeds only after the top-level object has ended.
 */
package de.garvovio.util.json;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class JSONParser extends OutputStream {

  /**
   * The parser first waits for the first '{'; after that object closes, the Trailer state accepts
   * only whitespace.
   */
  private StateHandler handler = new WaitForObject();

  /**
   * The string, number and literal readers are single shared instances: only one scalar is read at
   * a time, so each activate call resets their state instead of allocating a new reader.
   */
  private ReadStringHandler readString = new ReadStringHandler();
  private ReadNumberHandler readNumber = new ReadNumberHandler();
  private ReadFixedHandler readTrue = new ReadFixedHandler("true", Boolean.TRUE);
  private ReadFixedHandler readFalse = new ReadFixedHandler("false", Boolean.FALSE);
  private ReadFixedHandler readNull = new ReadFixedHandler("null", null);

  /**
   * Holds the target of the object being opened. The constructor sets the root, and for a
   * JSONParsable attribute the callback must supply the target through setObject before a '{'
   * value is read.
   */
  private Object currentObject;
  /**
   * Holds the scalar offered to a JSONParsable during handleAttribute; a getter returns and clears
   * it, and a non-null value left afterwards means the attribute was not consumed.
   */
  private Object currentAttributeValue;
  /**
   * currentList, currentValueClass and arrayMode describe the array about to be read; startList or
   * startArray sets them, or ReadObject does for a JSONObject, and they are copied into the new
   * ReadArray.
   */
  private List<? extends Object> currentList;
  private Class<?> currentValueClass;
  private boolean arrayMode;

  public JSONParser(JSONObject o) {
    currentObject = o;
  }
  public JSONParser(JSONParsable o) {
    currentObject = o;
  }

  /**
   * Each value is cast straight to a char; parse passes Reader characters, which always fit. Input
   * may arrive in any chunking because all state lives in the handlers.
   */
  public void write(int b)
      throws IOException
  {
    handler.handle((char)b);
  }

  /**
   * This is not an OutputStream override; it feeds the characters of s one by one into the current
   * handler.
   */
  public void write(String s)
      throws IOException
  {
    for (int i = 0; i < s.length(); i++) {
      handler.handle(s.charAt(i));
    }
  }

  /**
   * Fails unless the parser has reached the Trailer state, so input that ends inside the root
   * object, or before its '{', is reported here.
   */
  public void close() throws IOException {
    if (!handler.getClass().equals(Trailer.class)) {
      throw new IOException("Handler is still " + handler.getClass().getName());
    }
  }

  private abstract class StateHandler {
    /** The state to return to after our sub task */
    StateHandler parent;

    /** Get the next input character */
    abstract void handle(char b) throws IOException;

    /**
     * Only states that start sub-readers override this; the scalar readers never expect a result.
     */
    void setResult(Object o) throws IOException {
      throw new IllegalStateException();
    }
  }

  private class ReadStringHandler extends StateHandler {
    /** The buffer to write to */
    private StringBuilder sb;
    /**
     * The state while reading a string
     * <ul>
     * <li>0-3: reading unicode escape sequence<br>
     * <li>4: normal state<br>
     * <li>5: escape character<br>
     * </ul>
     */
    private int state;
    /** The buffer for escaped unicode characters */
    private char ch;

    private ReadStringHandler() {
      sb = new StringBuilder(80);
    }

    void handle(char b) throws IOException  {
      switch (state) {
      case 0:
      case 1:
      case 2:
      case 3:
        int v;
        if (b <= '9' && b >= '0') {
          v = b - '0';
        } else if (b <= 'F' && b >= 'A') {
          v = b - 'A' + 10;
        } else if (b <= 'f' && b >= 'a') {
          v = b - 'a' + 10;
        } else {
          throw new IOException("Invalid hex digit in string");
        }
        ch = (char) ((ch << 4) + v);
        state++;
        if (state == 4) {
          sb.append(ch);
        }
        break;
      case 4:
        if (b == '"') {
          // The closing quote completes the string and is not stored; the parent receives the text
          // and becomes the current handler again.
          parent.setResult(sb.toString());
          handler = parent;
        } else if (b == '\\') {
          state = 5;
        } else {
          sb.append(b);
        }
        break;
      case 5:
        switch (b) {
        case 'b':
          sb.append('\b');
          break;
  
        case 't':
          sb.append('\t');
          break;
  
        case '"':
        case '/':
        case '\\':
          sb.append(b);
          break;
  
        case 'n':
          sb.append('\n');
          break;
  
        case 'r':
          sb.append('\r');
          break;
  
        case 'f':
          sb.append('\f');
          break;
  
        case 'u':
          // unicode escape sequence
          ch = 0;
          // Restarts the hex digit count at 0. The return skips the reset to state 4 below, so the
          // next four characters go to the hex branch.
          state = 0;
          return;
        }
        state = 4;
      }
    }

    /**
     * Clears the buffer and the state because this one instance is reused for every string,
     * attribute names included.
     */
    void activate(StateHandler parentState) {
      parent = parentState;
      state = 4;
      handler = this;
      sb.setLength(0);
    }
  }

  private class ReadFixedHandler extends StateHandler {
    private final String expected;
    private final Object result;
    int pos;

    protected ReadFixedHandler(String expected, Object result) {
      this.expected = expected;
      this.result = result;
    }

    @Override
    void handle(char b) throws IOException {
      if (b != expected.charAt(pos)) {
        throw new IOException("\"" + expected + "\" expected");
      }
      pos++;
      if (pos == expected.length()) {
        // For the literal null the result passed on is null.
        parent.setResult(result);
        handler = parent;
      }
    }

    /**
     * pos starts at 1 because the caller has already consumed the first letter when choosing this
     * reader, e.g. 't' for true; the remaining letters must match exactly.
     */
    void activate(StateHandler parentState) {
      parent = parentState;
      handler = this;
      pos = 1;
    }
  }

  private class ReadNumberHandler extends StateHandler {
    /**
     * Digits before the decimal point.<br>
     * It might have the preceeding minus sign.
     */
    private StringBuilder integerPart;
    /** Digits after the decimal point */
    private StringBuilder fractionPart;
    /**
     * The sign is kept apart and prefixed only at the end, so the leading-zero check sees the
     * first digit at position 0.
     */
    boolean negative;
    private StringBuilder current;

    private ReadNumberHandler() {
      integerPart = new StringBuilder(80);
      fractionPart = new StringBuilder(80);
    }

    void handle(char b) throws IOException {
      if (b >= '0' && b <= '9') {
        current.append(b);
        // With integerPart "0", a further digit makes its length 2 and is rejected; "0" alone and
        // "0.5" pass.
        if (current == integerPart
              && integerPart.charAt(0) == '0'
              && integerPart.length() == 2) {
          // digit following 0
          throw new IOException("0 followed by digits");
        }
      } else if (b == '.') {
        if (current == integerPart) {
          if (integerPart.length() == 0) {
            throw new IOException("Decimal without integer part");
          }
          current = fractionPart;
        } else {
          throw new IOException("No decimal point expected");
        }
      } else if (b == 'e' || b == 'E') {
        // TODO handle exponent
        throw new IOException("Cannot hande exponent yet");
      } else {
        // Any other character ends the number. If nothing was read into the current part, as in
        // "-" or "1.", the number is rejected.
        if (current.length() == 0) {
          throw new IOException("Empty number");
        }
        if (negative) {
          integerPart.insert(0, '-');
        }
        if (fractionPart.length() == 0) {
          // Up to 17 digits are parsed as a Long, which always fits: "-12345" (6 characters)
          // becomes a Long, while any 18-digit value becomes a BigInteger. A number with a
          // fraction becomes a BigDecimal.
          if (integerPart.length() < (negative ? 19 : 18)) {
            parent.setResult(Long.valueOf(integerPart.toString()));
          } else {
            parent.setResult(new BigInteger(integerPart.toString()));
          }
        } else {
          parent.setResult(new BigDecimal(integerPart.append('.').append(fractionPart).toString()));
        }
        // The terminating character belongs to the enclosing structure, e.g. ',' or '}', so it is
        // handed to the parent after the number is delivered.
        handler = parent;
        handler.handle(b);
      }
    }

    /**
     * firstChar is the '-' or digit that made the caller choose a number; a minus is remembered in
     * negative instead of stored.
     */
    void activate(StateHandler parentState, char firstChar) {
      parent = parentState;
      handler = this;
      integerPart.setLength(0);
      fractionPart.setLength(0);
      negative = firstChar == '-';
      if (!negative) {
        integerPart.append(firstChar);
      }
      current = integerPart;
    }
  }

  /**
   * Reads array elements into a list. Scalars arrive through setResult, while objects are
   * instantiated from objectClass and filled by a nested ReadObject.
   */
  private class ReadArray extends StateHandler {
    /** The array we're writing to */
    private final List<Object> objects;
    /** The class of each object in the array */
    private final Class<?> objectClass;

    /** Is the object array assigned to a non-JSONObject? */
    private final boolean arrayMode;

    /** If we may expect a comma as next symbol */
    private boolean needComma;

    ReadArray(ReadObject parent, List<? extends Object> objects,
        Class<?> objectClass, boolean arrayMode)
    {
      this.needComma = false;
      this.parent = parent;
      this.objects = (List<Object>) objects;
      this.objectClass = objectClass;
      this.arrayMode = arrayMode;
    }

    void handle(char b) throws IOException {
      if (Character.isWhitespace(b)) {
        return;
      }
      // In array mode, the closing bracket triggers a second handleAttribute call with the filled
      // list in currentList, so startArray can now return it as a typed array.
      if (b == ']') {
        handler = parent;
        if (arrayMode) {
          currentList = objects;
          ReadObject ro = (ReadObject) parent;
          ((JSONParsable)ro.o).handleAttribute(JSONParser.this, ro.attrName);
        }
        return;
      }
      // After a scalar element, only ',' or ']' is accepted.
      if (needComma) {
        if (b == ',') {
          // All fine
          needComma = false;
          return;
        } else {
          throw new IOException("']' or ',' expected.");
        }
      }
      if (b == '"') {
        readString.activate(this);
      } else if ((b >= '0' && b <= '9') || b == '-') {
        readNumber.activate(this, b);
      } else if (b == '{') {
        try {
          // objectClass needs an accessible no-argument constructor; reflection failures are
          // rethrown unchecked. The new instance joins the list before it is filled.
          Object o = objectClass.newInstance();
          objects.add(o);
          // A plain object is wrapped in Pojo2JSON so ReadObject can fill it; the list keeps the
          // unwrapped instance.
          if (!(o instanceof JSONParsable) && !(o instanceof JSONObject)) {
            o = new Pojo2JSON(o);
          }
          handler = new ReadObject(this, o);
        } catch (IllegalAccessException | InstantiationException e) {
          throw new RuntimeException(e);
        }
      } else if (b == 't') {
        readTrue.activate(this);
      } else if (b == 'f') {
        readFalse.activate(this);
      } else if (b == 'n') {
        readNull.activate(this);
      }
    }

    void setResult(Object o) throws IOException {
      // A null from the literal null is stored as a null element.
      objects.add(o);
      needComma = true;
      handler = this;
    }
  }
  /** End state */
  private class Trailer extends StateHandler {
    void handle(char b) throws IOException {
      if (!Character.isWhitespace(b)) {
        throw new IOException("Invalid content at end of file");
      }
    }
  }

  private class WaitForObject extends StateHandler {
    void handle(char b) {
      if (Character.isWhitespace(b)) {
        return;
      }
      if (b == '{') {
        // The root ReadObject gets a fresh Trailer as its parent, so closing the root is what lets
        // close() succeed.
        handler = new ReadObject(new Trailer(), currentObject);
      }
    }
  }

  /**
   * Reads one object's attributes. Names come from the shared string reader through setResult in
   * state 0. Values come either as scalars through setResult in state 2, or as sub-objects and
   * arrays handled by nested states that return here in state 3.
   */
  private class ReadObject extends StateHandler {
    /**
     * State while reading the object including the attribute name.
     * <ul>
     * <li>0: wait for the beginning of an attribute
     * <li>1: wait for colon
     * <li>2: wait for attribute value
     * <li>3: wait for comma or end of object
     * </ul>
     */
    private int state;
    /** The object we're writing to */
    final Object o; // In fact JSONParsable | JSONObject
    /** The name of the attribute we are currently reading */
    String attrName;

    ReadObject(StateHandler parent, Object o) {
      state = 0;
      this.parent = parent;
      this.o = o;
    }

    void handle(char b) throws IOException {
      switch (state) {
      case 0:
        if (Character.isWhitespace(b)) {
          break;
        }
        if (b == '"') {
          readString.activate(this);
        } else if (b == '}') {
          if (o instanceof JSONParsable) {
            ((JSONParsable)o).verify(JSONParser.this);
          }
          handler = parent;
        } else {
          throw new IOException("'\"' or '}' expected");
        }
        break;

      case 1:
        if (Character.isWhitespace(b)) {
          break;
        }
        if (b == ':') {
          state = 2;
        } else {
          throw new IOException("':' expected");
        }
        break;

      case 2:
        if (Character.isWhitespace(b)) {
          break;
        }
        if (b == '"') {
          readString.activate(this);
        } else if (b == '{') {
          if (o instanceof JSONParsable) {
            // Cleared first, so a callback that does not call setObject is detected below.
            currentObject = null;
            ((JSONParsable)o).handleAttribute(JSONParser.this, attrName);
            if (currentObject == null) {
              throw new RuntimeException(o.getClass().getName() +
                  " did not expect a sub-object in attribute '" + attrName + "'");
            }
          } else {
            ((JSONObject)o).attrs.put(attrName,
                (currentObject =  new JSONObject()));
          }
          // The sub-reader is installed before state moves to 3, so this object resumes waiting
          // for ',' or '}' once the sub-object closes.
          handler = new ReadObject(this, currentObject);
          state = 3;
        } else if (b == '[') {
          if (o instanceof JSONParsable) {
            // Both fields are cleared so that startList or startArray must run inside the
            // callback; startArray then sees the null list and only prepares collection.
            currentList = null;
            currentValueClass = null;
            ((JSONParsable)o).handleAttribute(JSONParser.this, attrName);
            if (currentValueClass == null) {
              throw new RuntimeException(o.getClass().getName() +
                  " did not expect an array in attribute '" + attrName + "'");
            }
          } else {
            // For a generic JSONObject, every element that is an object becomes a JSONObject, and
            // the list is stored before it is filled.
            currentValueClass = JSONObject.class;
            arrayMode = false;
            ((JSONObject)o).attrs.put(attrName, (currentList = new ArrayList()));
          }
          handler = new ReadArray(this, currentList, currentValueClass, arrayMode);
          state = 3;
        } else if ((b >= '0' && b <= '9') || b == '-') {
          readNumber.activate(this, b);
        } else if (b == 't') {
          readTrue.activate(this);
        } else if (b == 'f') {
          readFalse.activate(this);
        } else if (b == 'n') {
          readNull.activate(this);
        } else {
          throw new IOException("'\"', '[', '{', number, boolean or null expected");
        }
        break;

      case 3:
        if (Character.isWhitespace(b)) {
          break;
        }
        if (b == ',') {
          // After ',' an attribute name must follow, so a ',' directly before '}' is rejected in
          // state 0.
          state = 0;
        } else if (b == '}') {
          if (o instanceof JSONParsable) {
            ((JSONParsable)o).verify(JSONParser.this);
          }
          handler = parent;
        }
        break;
      }
    }

    /**
     * State 0 receives the attribute name and state 2 the scalar value; any other state means a
     * reader was activated at the wrong point.
     */
    void setResult(Object value) throws IOException {
      switch (state) {
      case 0:
        attrName = (String) value;
        if (attrName.length() == 0) {
          throw new IOException("Empty attribute name");
        }
        state = 1;
        break;
      
      case 2:
        if (o instanceof JSONParsable) {
          // The value is available only during this call, and a matching getter clears it. A
          // literal null is already null, so it always counts as consumed.
          currentAttributeValue = value;
          ((JSONParsable)o).handleAttribute(JSONParser.this, attrName);
          if (currentAttributeValue != null) {
            throw new IllegalStateException(o.getClass().getName() +
                " did not evaluate attribute '" + attrName + "'");
          }
        } else {
          ((JSONObject)o).attrs.put(attrName, value);
        }
        state = 3;
        break;
      default:
        throw new IllegalStateException();
      }
      // Makes this object current again for the character after the value.
      handler = this;
    }
  }

  /**
   * Fill a JSONParsable object with the contents of a read stream.
   *
   * @param r the input to read
   * @param o the object to read
   * @throws IOException
   */
  public static void parse(Reader r, JSONParsable o) throws IOException {
    // Closing the parser at the end checks that the whole root object was read.
    try (JSONParser p = new JSONParser(o)) {
      int ch;
      while ((ch = r.read()) >= 0) {
        p.write(ch);
      }
    }
  }

  /**
   * read a message
   *
   * @param r the input to read
   * @return a JSONObject, never <tt>null</tt>
   * @throws IOException
   */
  public static JSONObject parse(Reader r) throws IOException {
    // The attrs map of the result receives strings, numbers, booleans, nulls, nested JSONObjects
    // and lists.
    JSONObject toReturn = new JSONObject();
    try (JSONParser p = new JSONParser(toReturn)) {
      int ch;
      while ((ch = r.read()) >= 0) {
        p.write(ch);
      }
    }
    return toReturn;
  }

  public String getString() {
    // Returns the value offered to handleAttribute and clears it, which marks the attribute as
    // consumed; the cast fails if the value is not a string.
    String toReturn = (String) currentAttributeValue;
    currentAttributeValue = null;
    return toReturn;
  }

  /**
   * check if this mandatory attribute has been received
   *
   * @param attribute
   * @param value
   */
  public void checkMandatory(String attribute, Object value) {
    if (value == null) {
      throw new IllegalStateException("Attribute '" + attribute + "' is missing");
    }
  }

  public void setObject(JSONParsable financialInstitutionId) {
    // Supplies the object to fill for a '{' value during handleAttribute.
    this.currentObject = financialInstitutionId;
  }

  /**
   * The caller keeps the returned list, and elements are added to it while the array is read.
   */
  public <T> List<T> startList(Class<T> c) {
    currentValueClass = c;
    arrayMode = false;
    List<T> toReturn = new ArrayList<>();
    currentList = toReturn;
    return toReturn;
  }

  /**
   * Called twice per array. On '[' currentList is null, so it prepares collection and returns
   * null; on ']' currentList holds the elements, which are copied into a new array of c.
   */
  public <T> T[] startArray(Class<T> c) {
    if (currentList != null) {
      return (T[]) currentList.toArray(
          (Object[]) Array.newInstance(c, currentList.size()));
    } else {
      currentList = new ArrayList<>();
      currentValueClass = c;
      arrayMode = true;
      return null;
    }
  }

  public <T extends Enum> T getEnum(Class<T> eClass) {
    // Enum.valueOf throws IllegalArgumentException when no constant has that name.
    return (T) Enum.valueOf(eClass, getString());
  }

  /**
   * Integers arrive as Long or BigInteger and decimals as BigDecimal, so callers should convert
   * through Number.
   */
  public Number getNumber() {
    Number toReturn = (Number) currentAttributeValue;
    currentAttributeValue = null;
    return toReturn;
  }

  public Boolean getBoolean() {
    Boolean toReturn = (Boolean) currentAttributeValue;
    currentAttributeValue = null;
    return toReturn;
  }
}
