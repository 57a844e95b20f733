// Stand-in for Fabric's Kit (Fabric's SDK is served by no registry): a kit that Fabric.with
// starts.
package io.fabric.sdk.android;

/**
 * Declares nothing, unlike Fabric's generic Kit with abstract getVersion, getIdentifier and
 * doInBackground.
 */
public abstract class Kit {
}
