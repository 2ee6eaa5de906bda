/*
 * Gson deserializer that builds a VirtPlatformVM from a JSON object by reading three keys whose
 * names contain dots (config.uuid, name, summary.config.vmPathName) as literal property names, not
 * nested paths. If a key is missing, get returns null and getAsString throws.
 */
package com.cisco.hx.sra.common;

import com.cisco.hx.sra.dataobjects.hx.VirtPlatformVM;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CustomDeserializer implements JsonDeserializer<VirtPlatformVM> {

	@Override
	  public VirtPlatformVM deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		 JsonObject jsonObject = json.getAsJsonObject();
		 VirtPlatformVM virtPlatformVM = new VirtPlatformVM();
		 virtPlatformVM.setId(jsonObject.get("config.uuid").getAsString());
		 virtPlatformVM.setVmName(jsonObject.get("name").getAsString());
		 virtPlatformVM.setVmxPath(jsonObject.get("summary.config.vmPathName").getAsString());
		 return virtPlatformVM;
	  }
}
