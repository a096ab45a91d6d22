/*
 * Chooses how an order is labelled for one user, based on the DISPLAY_ORDERS_AS_TEXT banking
 * preference.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;

import java.util.Locale;

public class SendOrderNameHandler {

    private final boolean displaySpecialName;

    public SendOrderNameHandler(User user) {
        // The preference is read once here, so this instance does not see later changes to it.
        final DatabasePreferenceStore preferenceStore = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user);
        this.displaySpecialName = preferenceStore.getBoolean(PreferenceConstants.DISPLAY_ORDERS_AS_TEXT);

    }
    public boolean displaySpecialName() {
        return displaySpecialName;
    }

    public final String getName(PaymentTransferType.PmtType pmtType, String orderType,
                                String orderTypeId, Locale locale, boolean shortVersion) {
        // With the preference on, the descriptive order name is returned and shortVersion is
        // ignored. Otherwise the order identification is returned, prefixed by the localized ORDER
        // word unless shortVersion is set.
        if (displaySpecialName) {
            return PaymentTypeUtil.getOrderName(pmtType, orderType, orderTypeId, locale);
        }

        if (shortVersion) {
            return PaymentTypeUtil.geOrderIdentification(orderType, orderTypeId);
        } else {
            return GeneralMessages.getInstance(locale).ORDER + " " + PaymentTypeUtil.geOrderIdentification(orderType, orderTypeId);
        }
    }
}
