/*
 * Picks either a user's web license or the regular license, based on a flag fixed at construction,
 * and names the matching license product for the base handler.
 */
package de.garvovio.banking.tools;

import de.garvovio.banking.api.AbstractLicenseHandler;
import de.garvovio.banking.database.vo.License;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;

public final class LicenseHandler extends AbstractLicenseHandler {

  private final boolean useWebLicense;

  public LicenseHandler(BLLogger logger, boolean useWebLicense) {
    super(logger);
    this.useWebLicense = useWebLicense;
  }

  @Override
  protected License getLicense(User user) {
    // The same constructor flag decides both which license is read here and which product name
    // getLicenseProduct returns.
    if (useWebLicense) {
      return user.getWebLicense();
    } else {
      return user.getLicense();
    }
  }

  @Override
  protected String getLicenseProduct() {
    if (useWebLicense) {
      return "de.garvovio.banking.web";
    } else {
      // The regular license has no product name.
      return null;
    }
  }

}
