/*
 * Bridges Android location updates to two callbacks supplied at construction. Each new Location
 * goes to locationCallback, while each NMEA sentence only triggers nmeaCallback without passing on
 * its text or timestamp. Provider enable and disable events are checked and then dropped, and
 * status changes are ignored.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;

import crypto.strings.StringDecoder;

public final class LocationCallbacks implements LocationListener, OnNmeaMessageListener {
	/**
	 * Receives every Location delivered to onLocationChanged, unchanged.
	 */
	public final LocationConsumer locationCallback;
	/**
	 * Invoked with no arguments, so consumers learn only that an NMEA message arrived.
	 */
	public final ResetFlagFunction nmeaCallback;

	public LocationCallbacks(LocationConsumer locationCallback, ResetFlagFunction nmeaCallback) {
		NullChecks.checkParameter(locationCallback, StringDecoder.decode("PVC8F2"));
		NullChecks.checkParameter(nmeaCallback, StringDecoder.decode("PVC8Ff"));
		this.locationCallback = locationCallback;
		this.nmeaCallback = nmeaCallback;
	}

	@Override
	public final void onLocationChanged(Location location) {
		NullChecks.checkParameter(location, StringDecoder.decode("PVC8F9"));
		locationCallback.invoke(location);
	}

	@Override
	public final void onNmeaMessage(String message, long timestamp) {
		NullChecks.checkParameter(message, StringDecoder.decode("PVC8Fx"));
		nmeaCallback.invoke();
	}

	@Override
	public final void onProviderDisabled(String provider) {
		NullChecks.checkParameter(provider, StringDecoder.decode("PVC8Fu"));
	}

	@Override
	public final void onProviderEnabled(String provider) {
		NullChecks.checkParameter(provider, StringDecoder.decode("PVC8FI"));
	}

	/**
	 * Left empty, and unlike the provider callbacks it passes nothing to NullChecks, so a null
	 * provider here goes unchecked.
	 */
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
