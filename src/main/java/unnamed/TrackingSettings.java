/*
 * Settings contract adding primary/secondary ConfigEntry plus enabled and debug flags.
 */
package unnamed;

public interface TrackingSettings extends SettingsProvider {
    ConfigEntry getPrimaryConfig();

    ConfigEntry getSecondaryConfig();

    boolean isEnabled();

    boolean isDebug();
}
