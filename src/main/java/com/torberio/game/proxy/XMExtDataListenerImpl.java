/*
 * Process-wide holder for the player's role data. The fields are filled by parsing a JSON string
 * from the game and are read directly as public fields.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class XMExtDataListenerImpl implements XMExtDataListener {

	private static XMExtDataListenerImpl instance = null;
	public String balance;
	public String vip;
	public String roleLevel;
	public String partyName;
	public String roleName;
	public String roleId;
	public String zoneName;
	public String zoneId;
	public String id;


	/**
	 * Creates the single instance lazily; it is synchronized so that concurrent first calls get
	 * the same object.
	 */
	public static synchronized XMExtDataListenerImpl getInstance() {

		if (null == instance) {
			instance = new XMExtDataListenerImpl();
		}
		return instance;
	}

	private XMExtDataListenerImpl() {

	}

	@Override
	public void setExtData(Activity context, String extData) {
		try {
			// Keys that are missing become empty strings through optString. Invalid JSON is only
			// printed and leaves the previous values in place.
			JSONObject obj = new JSONObject(extData);
			balance = obj.optString("balance");
			vip = obj.optString("vip");
			roleLevel = obj.optString("roleLevel");
			partyName = obj.optString("partyName");
			roleName = obj.optString("roleName");
			roleId = obj.optString("roleId");
			zoneName = obj.optString("zoneName");
			zoneId = obj.optString("zoneId");
			id = obj.optString("_id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}



}
