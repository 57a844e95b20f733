/*
 * Reads one Settings.Secure string through the context's content resolver, hashes its bytes with
 * MD5 and stores the result as a base-36 string through setAndroidId. When the setting is null or
 * MD5 is unavailable, a decoded default string is stored instead.
 */
package app.device.collect;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.trust.model.DeviceContext;

import util.crypto.StringDecoder;

/**
 * 获取安卓ID的MD5摘要，如果获取失败，返回文本默认值.
 *
 */

public class AndroidIdCollector implements Collector<DeviceContext> {

    /**
     * Base 36 uses the digits 0-9 and the letters a-z, so the 16-byte digest becomes a string of
     * at most 25 characters.
     */
    private static final int RADIX = 36;

    @Override
    public void collectAndSet(Context context, DeviceContext deviceInfo) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("PVs8"));
        String result = StringDecoder.decode("PVse");
        if (androidId != null) {
            try {
                byte[] androidIdBytes=androidId.getBytes();
                byte[] outBytes;
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(androidIdBytes);
                outBytes= messageDigest.digest();
                // BigInteger reads the digest as a signed two's-complement number, so abs()
                // removes the sign; leading zero bits give no digits, so a digest starting with
                // 0x00 yields a shorter string.
                result = new BigInteger(outBytes).abs().toString(RADIX);
            } catch (NoSuchAlgorithmException e) {
            }
        }
        deviceInfo.setAndroidId(result);
    }
}
