package de.garvovio.banking.api;

/**
 * Carries no data; the receiver has to fetch the notifications itself.
 */
public interface DownloadableNotificationsListener {
   /**
    * Called when notifications have been received.
    */
   public void notificationsReceived();
}
