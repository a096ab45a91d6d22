/*
 * Tells the scheduler which notification types to fetch for a bank and from which date, based on
 * that bank's notification settings. It also stores the last fetch date afterwards. Each method
 * looks up the settings from the scheduler's bank on every call, so nothing is cached between
 * calls.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.transfer.api.NotificationSettings;
import de.garvovio.banking.transfer.api.PreScheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.HashSet;
import java.util.Set;

public final class SepaNotificationPreScheduler implements PreScheduler {

    @Override
    public Set<String> getOrderOrFileTypes(final Scheduler s) {
        final NotificationSettings notificationsHandler = NotificationSettings.getForBank(s.getBank());

        // A set, so two enabled kinds that map to the same fetch type collapse into one entry. The
        // result is empty when no kind is enabled.
        final Set<String> result = new HashSet<>();
        if (notificationsHandler.fetchCreditNotifications()) {
            result.add(notificationsHandler.getFetchTypeForCreditNotifications());
        }
        if (notificationsHandler.fetchInstantNotifications()) {
            result.add(notificationsHandler.getFetchTypeForInstantNotifications());
        }
        if (notificationsHandler.fetchDebitNotifications()) {
            result.add(notificationsHandler.getFetchTypeForDebitNotifications());
        }
        if (notificationsHandler.fetchCallbackNotifications()) {
            result.add(notificationsHandler.getFetchTypeForCallbackNotifications());
        }
        if (notificationsHandler.fetchForeignNotifications()) {
            result.add(notificationsHandler.getFetchTypeForForeignNotifications());
        }
        if (notificationsHandler.fetchVopNotifications()) {
            result.add(notificationsHandler.getFetchTypeForVopNotifications());
        }

        return result;
    }

    @Override
    public YYMMDD getFromDate(final Scheduler s) {
        final NotificationSettings notificationsHandler = NotificationSettings.getForBank(s.getBank());

        // In NEW fetch mode there is no start date; null is returned instead.
        if (CmBank.FetchMode.NEW.equals(notificationsHandler.getFetchMode())) return null;

        if (notificationsHandler.getLastFetchDate() != null) {
            // Resumes from the stored last fetch date, converted through its millisecond time.
            return new YYMMDD(notificationsHandler.getLastFetchDate().getTime());
        }
        // No last fetch date stored
        return new YYMMDD();
    }

    @Override
    public YYMMDD getToDate(final Scheduler s) {
        // No upper bound is ever set for notification fetches.
        return null;
    }

    @Override
    public void setLastFetchDate(final Scheduler s, final YYMMDD date) {
        final NotificationSettings notificationsHandler = NotificationSettings.getForBank(s.getBank());
        // Saved right away, so the next getFromDate call on this bank starts from this date.
        notificationsHandler.setLastFetchDate(date);
        notificationsHandler.save();
    }
}
