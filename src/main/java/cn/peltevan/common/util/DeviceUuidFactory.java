package cn.peltevan.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Keeps one device identifier per process in static fields; only the uuid is persisted, in
 * device_id.xml.
 */
public class DeviceUuidFactory {
	protected static final String PREFS_FILE_NAME = "device_id.xml";
	protected static final String PREFS_KEY_DEVICE_ID = "device_id";
	protected static UUID uuid;
	protected static String deviceIdString;

	
	public static void generateDeviceId(Context context)
	{
		if (uuid == null) {
			//synchronized to prevent uuid being created asynchronously
			synchronized (DeviceUuidFactory.class) {
				if (uuid == null) {
					final SharedPreferences prefs = context
							.getSharedPreferences(PREFS_FILE_NAME,
									Context.MODE_PRIVATE);
					// A stored id takes precedence, which keeps the value the same across
					// restarts.
					final String id = prefs.getString(PREFS_KEY_DEVICE_ID, null);

					if (id != null) {
						// Use the ids previously computed and stored in the
						// prefs file
						uuid = UUID.fromString(id);
						deviceIdString = uuid.toString();
					}else{
						//create an unique id in android system.
						final String androidId = Settings.Secure.getString(
								context.getContentResolver(),
								Settings.Secure.ANDROID_ID);
						try {
							//check if a unique is defined by android system
							if(androidId != null && !"9774d56d682e549c".equals(androidId)){
								uuid = UUID.nameUUIDFromBytes(androidId
										.getBytes("utf8"));
								deviceIdString = uuid.toString();	
							}else{
								//try to getImei
								TelephonyManager manager = (TelephonyManager) context
										.getSystemService(Context.TELEPHONY_SERVICE);
								final String imei = manager.getDeviceId();
								if (imei != null) {
									// deviceIdString is the UUID derived from the IMEI, the same
									// value that is stored and returned after a restart.
									uuid =  UUID.nameUUIDFromBytes(imei.getBytes("utf8"));
									deviceIdString = uuid.toString();
								} else {
									//get unique id from preferences
									String sUUID = context.getSharedPreferences(PREFS_FILE_NAME,
											Context.MODE_PRIVATE)
											.getString(PREFS_KEY_DEVICE_ID, "");
									if (sUUID != null && sUUID.length() > 0) {
										// Here uuid stays null, so nothing is written back to the
										// prefs file.
										deviceIdString = sUUID;
									}else{
										uuid = UUID.randomUUID();
										deviceIdString = uuid.toString();
									}

								}
							}	
						} catch (UnsupportedEncodingException e) {
							throw new RuntimeException(e);
						}
					}
					// Write the value out to the prefs file
					if (uuid != null) {
						prefs.edit()
						.putString(PREFS_KEY_DEVICE_ID,
								uuid.toString()).commit();
					}
				}
			}
		}
	}

	/**
	 * context is used only until deviceIdString has been set.
	 */
	public static String getDeviceId(Context context) {
		if (deviceIdString != null) {
			return deviceIdString;
		} else {
			generateDeviceId(context);
			return deviceIdString;
		}
	}
}
