package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.ebics.client.WSSListener;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.util.BLLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WSSListenerImpl implements WSSListener {

    private final BankSettings bank;
    private final Set<DownloadableListener> downloadableListeners;
    private final DownloadableListener generalDownloadableListener;
    private final DownloadableNotificationsListener downloadableNotificationListener;
    private final BLLogger logger;

    public WSSListenerImpl(BankSettings bank, Set<DownloadableListener> downloadableListeners,
                           DownloadableListener generalDownloadableListener,
                           DownloadableNotificationsListener downloadableNotificationListener,
                           BLLogger logger) {
        this.bank = bank;
        this.downloadableListeners = downloadableListeners;
        this.generalDownloadableListener = generalDownloadableListener;
        this.downloadableNotificationListener = downloadableNotificationListener;
        this.logger = logger;
    }

    @Override
    public void info(TimeStamp t, Map<String, String> infos) {
    }

    @Override
    public void downloadable(TimeStamp t, List<OrderType> ots, List<RestrictedServiceType> btfs) {
        // From protocol H005 on, only the administrative order types from the order type list are
        // handled, while business data arrives as BTFs; older protocols pass every order type on.
        if (BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion())) {
            handleDownloadableOrderTypes(t, getAdminOrderTypes(ots));
            handleDownloadableBTFs(t, btfs);
        } else {
            handleDownloadableOrderTypes(t, ots);
        }
        // Called after all order types and BTFs were dispatched, even when both lists were empty.
        downloadableNotificationListener.notificationsReceived();
    }

    private List<OrderType> getAdminOrderTypes(List<OrderType> ots) {
        List<OrderType> adminOrderTypes = new ArrayList<>();
        for (OrderType ot : ots) {
            if (OrderType.ADMIN30_FETCH_ORDER_TYPES.contains(ot)) {
                adminOrderTypes.add(ot);
            }
        }
        return adminOrderTypes;
    }

    /**
     * Calls downloadableOrderTypes of the DownloadableListener implementations,
     * one order type at a time. Order types no listener handled go to the
     * general listener.
     * @param t Date of notification by bank
     * @param ots the order types to be processed
     */
    private void handleDownloadableOrderTypes(TimeStamp t, List<OrderType> ots) {
        // Each order type is dispatched on its own, so one listener cannot claim a whole batch and
        // no order type is lost.
        for (OrderType ot : ots) {
            boolean hasFoundListener = processDownloadableOrderType(t, ot);
            // Order types no specific listener accepted go to the general listener when one is
            // set; otherwise they are dropped.
            if (!hasFoundListener && generalDownloadableListener != null) {
                generalDownloadableListener.downloadableOrderTypes(bank, t, Collections.singletonList(ot));
            }
        }
    }

    /**
     * @param t Date of notification by bank
     * @param ot the order type to be processed
     * @return true if one of the downloadableListener has processed the notification for this order type.
     */
    private boolean processDownloadableOrderType(TimeStamp t, OrderType ot) {
        List<OrderType> oneElementList = Collections.singletonList(ot);
        for (DownloadableListener listener : downloadableListeners) {
            // A listener claims the order type by returning a one-element list; the first listener
            // that claims it stops the search.
            if (listener.downloadableOrderTypes(bank, t, oneElementList).size() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls downloadableBTFs of the DownloadableListener implementations,
     * one BTF at a time. BTFs no listener handled go to the general listener.
     * @param t Date of notification by bank
     * @param btfs the BTFs to be processed
     */
    private void handleDownloadableBTFs(TimeStamp t, List<RestrictedServiceType> btfs) {
        for (RestrictedServiceType btf : btfs) {
            boolean hasFoundListener = processDownloadableBTF(t, btf);
            if (!hasFoundListener && generalDownloadableListener != null) {
                generalDownloadableListener.downloadableBTFs(bank, t, Collections.singletonList(btf));
            }
        }
    }

    /**
     * @param t Date of notification by bank
     * @param btf The BTF to be processed
     * @return true if one of the downloadableListener has processed the notification for this BTF.
     */
    private boolean processDownloadableBTF(TimeStamp t, RestrictedServiceType btf) {
        List<RestrictedServiceType> oneElementList = Collections.singletonList(btf);
        for (DownloadableListener listener : downloadableListeners) {
            // Same claiming rule as for order types: a one-element result means the listener
            // processed the BTF.
            if (listener.downloadableBTFs(bank, t, oneElementList).size() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void closed(int closeCode, String reasonPhrase) {
    }

    public static void logDownloadable(BLLogger logger, BankSettings bank, TimeStamp t, String fetchType) {
        logDownloadable(logger, bank, t, fetchType, null);
    }

    public static void logDownloadable(BLLogger logger, BankSettings bank, TimeStamp t, String fetchType, String additionalInfo) {
        // A missing timestamp or missing additional info is simply left out of the message.
        logger.logInfo("Downloadble - message from bank " + bank.getDisplayName() +
                (t != null ? " from " + t.getDate() : "") +
                " for fetch type " + fetchType +
                (additionalInfo != null ? " Additional info: " + additionalInfo : ""));
    }

}
