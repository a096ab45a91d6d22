/*
 * Chooses a DisplayMode from a booking choice and a SEPA account type, and lists modes filtered by
 * whether they carry an account type. It also decides from IBAN or bank whether an account
 * supports advice steering, and looks up localized descriptions by mode name. Each DisplayMode
 * bundles a single-booking flag, the SEPA account type it stands for and a confidential flag.
 */
package de.garvovio.banking.api.sepa;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.format.sepa.SEPAAccountType;
import de.garvovio.iban.IbanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class AdviceSteering {

  public enum Filter {

    BASE,

    EXTENDED,

    ALL;

  }

  public enum DisplayMode {

    SingleBooking_NoAdvice(SEPAAccountType.NOA),

    SingleBooking_Details(SEPAAccountType.SIA),

    SingleBooking,

    BatchBooking_NoAdvice(false, SEPAAccountType.NOA, true),

    BatchBooking_NoDetails(false, SEPAAccountType.CND, true),

    BatchBooking_Details(false, SEPAAccountType.CWD, false),

    BatchBooking(false, null, false);

    private final boolean singleBooking;

    private final SEPAAccountType accountType;

    private final boolean isConfidental;

    /**
     * The no-argument and one-argument constructors both give a single-booking, non-confidential
     * mode; only the batch constants pass flags explicitly, and of those only
     * BatchBooking_NoAdvice and BatchBooking_NoDetails are confidential.
     */
    private DisplayMode() {
      this(null);
    }

    private DisplayMode(SEPAAccountType accountType) {
      this(true, accountType, false);
    }

    private DisplayMode(boolean singleBooking, SEPAAccountType accountType, boolean isCinfidental) {
      this.singleBooking = singleBooking;
      this.isConfidental = isCinfidental;
      this.accountType = accountType;
    }

    public boolean singleBooking() {
      return singleBooking;
    }

    public SEPAAccountType getAccountType() {
      return accountType;
    }

    public boolean isConfidental() {
      return isConfidental;
    }

  }

  public static AdviceSteering.DisplayMode getDisplayMode(boolean displayAsSingleBooking, String sepaAccountType) {
    return getDisplayMode(displayAsSingleBooking, SEPAAccountType.getSEPAAccountType(sepaAccountType));
  }

  /**
   * A null account type gives the plain SingleBooking or BatchBooking. Otherwise only types
   * belonging to the chosen booking kind are mapped. For example, SIA with single booking gives
   * SingleBooking_Details, but SIA with batch booking falls through to BatchBooking, and CND or
   * CWD with single booking falls through to SingleBooking.
   */
  private static AdviceSteering.DisplayMode getDisplayMode(boolean displayAsSingleBooking, SEPAAccountType sepaAccountType) {
    if (sepaAccountType == null) {
      return displayAsSingleBooking ? AdviceSteering.DisplayMode.SingleBooking : AdviceSteering.DisplayMode.BatchBooking;
    } else {
      if (displayAsSingleBooking) {
        switch (sepaAccountType) {
          case NOA:
            return AdviceSteering.DisplayMode.SingleBooking_NoAdvice;
          case SIA:
            return AdviceSteering.DisplayMode.SingleBooking_Details;
          default:
            return AdviceSteering.DisplayMode.SingleBooking;
        }
      } else {
        switch (sepaAccountType) {
          case NOA:
            return AdviceSteering.DisplayMode.BatchBooking_NoAdvice;
          case CND:
            return AdviceSteering.DisplayMode.BatchBooking_NoDetails;
          case CWD:
            return AdviceSteering.DisplayMode.BatchBooking_Details;
          default:
            return AdviceSteering.DisplayMode.BatchBooking;
        }
      }
    }
  }

  /**
   * EXTENDED keeps the five modes with an account type, and BASE the two without, SingleBooking
   * and BatchBooking. ALL, or a null filter, returns all seven in declaration order.
   */
  public static DisplayMode[] getDisplayModes(Filter filter) {
    List<DisplayMode> modes = new ArrayList<DisplayMode>();
    if (Filter.EXTENDED.equals(filter)) {
      for (DisplayMode displayMode : DisplayMode.values()) {
        if (displayMode.getAccountType() != null) {
          modes.add(displayMode);
        }
      }
    } else if (Filter.BASE.equals(filter)) {
      for (DisplayMode displayMode : DisplayMode.values()) {
        if (displayMode.getAccountType() == null) {
          modes.add(displayMode);
        }
      }
    } else {
      for (DisplayMode displayMode : DisplayMode.values()) {
        modes.add(displayMode);
      }
    }
    return modes.toArray(new DisplayMode[0]);
  }

  /**
   * A null account is unsupported; otherwise a Swiss or Liechtenstein IBAN suffices, and failing
   * that the account's bank must be flagged as Swiss.
   */
  public static boolean isAdviceSteeringSupported(Account account) {
    if (account != null) {
      if (IbanUtil.isSwissOrLiechtensteinIban(account.getIban())) {
        return true;
      }
      if (account.getBank().isSwissBank()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Descriptions are cached by language code only and looked up as 'AdviceSteering.' plus the mode
   * name, e.g. 'AdviceSteering.BatchBooking_Details'; a missing key returns that key wrapped in
   * exclamation marks.
   */
  private final static Map<String, ResourceBundle> bundles = new HashMap<String, ResourceBundle>();

  public static String getDescription(String displayMode, Locale locale) {
    ResourceBundle bundle = bundles.get(locale.getLanguage());
    if (bundle == null) {
      bundle = ResourceBundle.getBundle("de.garvovio.banking.api.sepa.AdviceSteering", locale);
      bundles.put(locale.getLanguage(), bundle);
    }
    try {
      return bundle.getString("AdviceSteering." + displayMode);
    } catch (MissingResourceException e) {
      return "!AdviceSteering." + displayMode + "!";
    }
  }

}
