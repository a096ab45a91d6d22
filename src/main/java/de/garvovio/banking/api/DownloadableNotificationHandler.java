/*
 * Keeps one process-wide list of downloadable notifications and accepts at most one open
 * notification per bank and transfer type. add records the type in a per-bank set and appends the
 * notification only when that type is new. markDSNotificationsAsChecked flags unchecked DS
 * notifications as checked and releases their type, so a later add for the same bank and type is
 * stored again. The two getters scan the list newest first and split the unchecked entries into
 * non-DS and DS lists.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownloadableNotificationHandler {
   private static final boolean displayAllNotifications = false;

   private static final DownloadableNotificationHandler myInstance = new DownloadableNotificationHandler();
   private final List<DownloadableNotification> downloadableNotifications = new ArrayList<>();
   /**
    * Transfer types per bank that currently block further adds; lookups depend on BankSettings
    * equality as a HashMap key.
    */
   private final Map<BankSettings, Set<String>> bankTransferTypesMap = new HashMap<>();

   private DownloadableNotificationHandler() {
   }

   public static DownloadableNotificationHandler getInstance() {
      return myInstance;
   }

   public void add(DownloadableNotification notification) {
      BankSettings bank = notification.getBank();
      String transferType = notification.getTransferType();

      Set<String> transferTypes = bankTransferTypesMap.get(bank);
      if (transferTypes == null) {
         transferTypes = new HashSet<>();
         bankTransferTypesMap.put(bank, transferTypes);
      }

      // A second notification with the same bank and transfer type is dropped silently while the
      // type is still in the set.
      if (!transferTypes.contains(transferType)) {
         transferTypes.add(transferType);
         downloadableNotifications.add(notification);
      }
   }

   /**
    * Only releases the block on the type; the notification itself stays in the list.
    */
   public void removeTransferType(DownloadableNotification notification) {
      Set<String> transferTypes = bankTransferTypesMap.get(notification.getBank());
      if (transferTypes != null) {
         transferTypes.remove(notification.getTransferType());
      }
   }

   public void markDSNotificationsAsChecked() {
      for (DownloadableNotification n : downloadableNotifications) {
         if (n.isDSNotification() && !n.isChecked()) {
            n.setChecked(true);

            // Releasing the type lets the next add for this bank and type be stored; non-DS
            // notifications are not released here, so their types stay blocked.
            removeTransferType(n);
         }
      }
   }

   public List<DownloadableNotification> getNewDownloadableNotifications() {
      List<DownloadableNotification> toReturn = new ArrayList<>();
      int countNotifications = downloadableNotifications.size();

      if (countNotifications > 0) {
         // Walks backwards so the most recently added entries come first, e.g. a list of A, B, C
         // yields C, B, A.
         for (int i = countNotifications - 1; i >= 0; i--) {
            DownloadableNotification downloadableNotification = downloadableNotifications.get(i);

            if (!downloadableNotification.isChecked() && !downloadableNotification.isDSNotification()) {
               toReturn.add(downloadableNotification);
            }
         }
      }

      return toReturn;
   }

   public List<DownloadableNotification> getNewDSNotifications() {
      List<DownloadableNotification> toReturn = new ArrayList<>();
      int countNotifications = downloadableNotifications.size();

      if (countNotifications > 0) {
         for (int i = countNotifications - 1; i >= 0; i--) {
            DownloadableNotification downloadableNotification = downloadableNotifications.get(i);
            if (!downloadableNotification.isChecked() && downloadableNotification.isDSNotification()) {
               toReturn.add(downloadableNotification);
            }
         }
      }

      return toReturn;
   }
}
