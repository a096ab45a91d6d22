/*
 * Defines numbered action constants and registers each one by id in a shared static map.
 * getInstance looks constants up in that map, and deserialization uses it to return the same
 * constant. Display text comes from a per-locale resource bundle, keyed by each constant's name
 * string and cut to 50 characters.
 */
package de.garvovio.format.ptk2;

import de.garvovio.util.LocalizableString;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class Action implements Serializable, LocalizableString {
  private static final long serialVersionUID = 1L;
  /**
   * Must be declared before the constants, because static fields initialize in textual order and
   * every constructor call puts into this map.
   */
  private static final Map<Integer, Action> instances = new HashMap<Integer, Action>();

  public static final Action INITIALIZE_USER = new Action(0, "INITIALIZE_USER");
  public static final Action SEND_FILE = new Action(1, "SEND_FILE");
  public static final Action FETCHED_FILE = new Action(2, "FETCHED_FILE");
  public static final Action SEND_SIGNATURE = new Action(3, "SEND_SIGNATURE");
  public static final Action SIGNATURE_CHECK = new Action(4, "SIGNATURE_CHECK");
  public static final Action DISPLAY_CONTENT = new Action(7, "DISPLAY_CONTENT");
  public static final Action DS_ENTRY = new Action(8, "DS_ENTRY");
  public static final Action DS_SIGNATURE = new Action(9, "DS_SIGNATURE");
  public static final Action DS_FINISH = new Action(10, "DS_FINISH");
  public static final Action DS_CANCEL = new Action(11, "DS_CANCEL");
  public static final Action SEND_FILE_AND_SIGNATURE =
      new Action(12, "SEND_FILE_AND_SIGNATURE");
  public static final Action INITIALIZE_CUSTOMER =
      new Action(13, "INITIALIZE_CUSTOMER");
  public static final Action ACCOUNT_CHECK =
      new Action(14, "ACCOUNT_CHECK");
  public static final Action ADDITIONAL_INFO =
      new Action(15, "ADDITIONAL_INFO");
  public static final Action ORDER_EXPIRATION =
      new Action(16, "ORDER_EXPIRATION");
  
  private transient String rbkey;
  private final int id;
  
  /**
   * Negative ids are never registered, so such instances are unreachable through getInstance and
   * readResolve; a repeated id replaces the earlier entry.
   */
  protected Action(int id, String rbkey) {
    this.id=id;
    this.rbkey = rbkey;
    if (id>=0) {
      instances.put(id, this);
    }
  }
  
  /**
   * Returns null for an id with no registered constant.
   */
  public static Action getInstance(int id) {
    return instances.get(id);
  }

  public int getId() {
    return id;
  }
  
  /**
   * Replaces a deserialized copy with the registered constant. This keeps reference comparisons
   * working and restores rbkey, which is transient and would otherwise be null.
   */
  protected Object readResolve() {
    return getInstance(id);
  }
  
  @Override
  public String toString(Locale locale) {
    ResourceBundle rb =
      ResourceBundle.getBundle("de.garvovio.format.ptk2.Action", locale);
    String toReturn = rb.getString(rbkey);
    // A 60-character bundle text keeps only its first 50 characters.
    if ((toReturn!=null) && (toReturn.length()>50)) {
      return toReturn.substring(0,50);
    }
    return toReturn;
  }
  
  @Override
  public String toString() {
    return toString(Locale.getDefault());
  }

  /**
   * Returns the map's live values view, not a copy.
   */
  public static Collection<Action> getInstances() {
    return instances.values();
  }
}
